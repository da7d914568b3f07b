/*
 * Binds each linkage rule into a list row showing its name, a condition text built from the limit
 * type and value, an on/off switch image, a device count and a row of small circular day labels.
 * The constructor resolves seven day labels from string resources once and keeps the context, and
 * convert reuses both for every row it binds. Taps on the switch image go through the base
 * adapter's child-click listener, so the hosting screen decides what a toggle does.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.ArrayList;
import java.util.List;

public class MyLinkageAdapter2 extends BaseQuickAdapter<LinkageBean.DataBean, BaseViewHolder> {


    private Context context;
    /**
     * Seven labels resolved once in the constructor; index i pairs with character i of an item's
     * loopValue mask.
     */
    private String[] weeks ;

    public MyLinkageAdapter2(Context context, int layoutResId, @Nullable List<LinkageBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context ;
        weeks = new String[]{context.getString(R.string.m35), context.getString(R.string.m36),
                context.getString(R.string.m37), context.getString(R.string.m38),
                context.getString(R.string.m39), context.getString(R.string.m40), context.getString(R.string.m41)
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkageBean.DataBean item) {

        LinearLayout timeLayout = helper.getView(R.id.ll_time);

        helper.setText(R.id.linkage_name, item.getName());

        String linkgeType = item.getLimitType() ;
        int linkageValue  = item.getLimitValue() ;
        String str ;
        // Only "greater" and "equal" are matched; any other non-null limit type falls to "<".
        // Example: limitType "greater" with limitValue 200 gives the m212并网功率 label followed by
        // ">200".
        switch (linkgeType){
            case "greater":
                // 并网功率>200
                str = context.getString(R.string.m212并网功率)+">"+linkageValue ;
                break;
            case "equal":
                str = context.getString(R.string.m212并网功率)+"="+linkageValue ;
                break;
            default:
                str = context.getString(R.string.m212并网功率)+"<"+linkageValue ;
                break;
        }

        helper.setText(R.id.tv_condition, str);
        // Status 0 shows the on image and any other status shows the off image.
        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.ivSwitch, R.drawable.smarthome_on);
        } else {
            helper.setImageResource(R.id.ivSwitch, R.drawable.smarthome_off);
        }
        // Registers the switch image for child clicks so the screen's listener receives this row's
        // position.
        helper.addOnClickListener(R.id.ivSwitch) ;

        // 设备数量
        helper.setText(R.id.tv_num, context.getResources().getString(R.string.main_device) + item.getConf().size());

        // 显示的循环类型
        int loopType = Integer.parseInt(item.getLoopType());
        String loopValue = item.getLoopValue();

        List<String> weekStrings = new ArrayList<>() ;

        // loopType -1 shows the m384单次 label and 0 shows the m186每天 label; any other value reads
        // loopValue as a per-day mask.
        if (loopType == -1) {
            weekStrings.add(context.getString(R.string.m384单次));
        } else {
            if (loopType == 0) {
                weekStrings.add(context.getString(R.string.m186每天));
            } else {
                // An all-ones mask collapses to the single every-day label instead of seven chips;
                // otherwise each '1' at position i adds weeks[i], so "1010000" yields weeks[0] and
                // weeks[2].
                if (loopValue.equals("1111111")) {
                    weekStrings.add(context.getString(R.string.m186每天));
                } else {
                    char[] dots = loopValue.toCharArray();
                    for (int i = 0; i < dots.length; i++) {
                        if (String.valueOf(dots[i]).equals("1")) {
                            weekStrings.add(weeks[i]);
                        }
                    }
                }
            }
        }


        // The row view is recycled, so chips from a previously bound item must be removed before
        // new ones are added.
        timeLayout.removeAllViews();
        for (String weekString : weekStrings) {
            // Chip width comes from xa64 and the text size from xa24 in pixels, applied with
            // COMPLEX_UNIT_PX so it is not scaled a second time; each chip gets a 15-pixel left
            // margin and a single line.
            int width = context.getResources().getDimensionPixelSize(R.dimen.xa64);
            int heigth = LinearLayout.LayoutParams.WRAP_CONTENT ;
            int textSize = context.getResources().getDimensionPixelSize(R.dimen.xa24);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, heigth);
            layoutParams.gravity = Gravity.CENTER_VERTICAL ;
            AutofitTextViewThree textView = new AutofitTextViewThree(context);
            layoutParams.setMargins(15, 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(weekString);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, R.color.title_2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setBackgroundResource(R.drawable.shape_circle_btn_gray_click);
            textView.setMaxLines(1);
            timeLayout.addView(textView);
        }
    }
}
