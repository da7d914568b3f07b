/*
 * Binds device timing entries into rows with a name, a switch image and a one-line timing summary.
 * The constructor resolves seven day labels once, and setTimingViews builds the summary as time,
 * then action, then repeat days. A non-timing entry shows the off image and the m482未设置定时 text
 * instead. The switch image is registered for child clicks so the screen handles toggling.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.TuyaDevTimingBean;

import java.util.List;

public class PanelTimingAdapter extends BaseQuickAdapter<TuyaDevTimingBean.DataBean, BaseViewHolder> {
    /**
     * Seven labels indexed by character position in an entry's loopValue mask.
     */
    private String[] weeks;
    private Context context;

    public PanelTimingAdapter(Context context, int layoutResId, @Nullable List<TuyaDevTimingBean.DataBean> data) {
        super(layoutResId, data);

        weeks = new String[]{context.getString(R.string.m35), context.getString(R.string.m36), context.getString(R.string.m37),
                context.getString(R.string.m38), context.getString(R.string.m39), context.getString(R.string.m40), context.getString(R.string.m41)};

        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, TuyaDevTimingBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        //设备定时设置Views
        TextView tvTiming = (TextView) helper.getView(R.id.tvTiming);
        ImageView ivSwitch = (ImageView) helper.getView(R.id.ivSwitch);
        // Fills both views from the bean; see setTimingViews for the status and repeat rules.
        setTimingViews(item,tvTiming,ivSwitch);
        helper.addOnClickListener(R.id.ivSwitch);
    }

    /**
     * 设置定时状态
     */
    private void setTimingViews(TuyaDevTimingBean.DataBean timingBean,
                                TextView tvTiming, ImageView ivSwitch) {

        boolean isTiming = timingBean.isTiming();

        if (isTiming) {

            String timeValue = timingBean.getTimeValue();
            String key = timingBean.getcKey();
            int loopType = timingBean.getLoopType();
            String loopValue = timingBean.getLoopValue();

            // Status 1 shows the off image and any other status shows the on image.
            if(timingBean.getStatus()==1){
                ivSwitch.setImageResource(R.drawable.smarthome_off);
            }else {
                ivSwitch.setImageResource(R.drawable.smarthome_on);
            }

            String cKey;

            // Only "open" maps to the m183开启 text; any other key shows the m184关闭 text.
            if (key.equals("open")) {
                cKey = context.getString(R.string.m183开启);
            } else {
                cKey = context.getString(R.string.m184关闭);
            }

            // 显示的循环类型
            StringBuilder loopStyle = new StringBuilder();

            // loopType -1 shows the single-run label and 0 the every-day label; any other value
            // reads loopValue as a per-day mask, where all ones also means every day.
            if (loopType == -1) {
                loopStyle =  new StringBuilder(context.getString(R.string.m384单次));
            } else {
                if (loopType == 0) {
                    loopStyle = new StringBuilder(context.getString(R.string.m186每天));
                } else {
                    if (loopValue.equals("1111111")) {
                        loopStyle = new StringBuilder(context.getString(R.string.m186每天));
                    } else {
                        char[] dots = loopValue.toCharArray();
                        for (int i = 0; i < dots.length; i++) {
                            if (String.valueOf(dots[i]).equals("1")) {
                                // Each selected day is followed by a comma, so the trailing one is
                                // trimmed afterwards; "1100000" gives weeks[0] and weeks[1] with
                                // one comma between them.
                                loopStyle.append(weeks[i]).append(",");
                            }
                        }
                    }
                }
            }

            String loopStr = loopStyle.toString();

            // A mask with no '1' leaves loopStr empty, so the summary ends with the dash after the
            // action.
            if(loopStr.endsWith(",")){
                loopStr =  loopStr.substring(0,loopStr.length()-1);
            }

            // "%1$s-%2$s-%3$s"  13:00 - 开启 - 周一,周二, 周三, 周四, 周五, 周六, 周日
            String timingStyle = String.format("%1$s-%2$s-%3$s", timeValue,cKey,loopStr);
            tvTiming.setText(timingStyle);
        } else {
            // An entry without timing always shows the off image, whatever its status.
            ivSwitch.setImageResource(R.drawable.smarthome_off);
            tvTiming.setText(R.string.m482未设置定时);
        }
    }
}
