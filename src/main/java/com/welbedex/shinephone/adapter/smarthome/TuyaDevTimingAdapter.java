/*
 * Renders each timer entry of a list as a row: one line joins an open or close label with the
 * entry's time, a second line says how the timer repeats, and a switch icon reflects its status.
 * The seven strings read in the constructor are picked by position in the loop value, and taps on
 * the switch icon go to the adapter's child-click listener.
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

public class TuyaDevTimingAdapter extends BaseQuickAdapter<TuyaDevTimingBean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * Seven labels in the order of the loop value's digits; weeks[i] matches the i-th character.
     */
    private String[] weeks;

    public TuyaDevTimingAdapter(Context context, int layoutResId, @Nullable List<TuyaDevTimingBean.DataBean> data) {
        super(layoutResId, data);
        weeks = new String[]{
                context.getString(R.string.m35),
                context.getString(R.string.m36),
                context.getString(R.string.m37),
                context.getString(R.string.m38),
                context.getString(R.string.m39),
                context.getString(R.string.m40),
                context.getString(R.string.m41),
        };
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuyaDevTimingBean.DataBean item) {
        TextView tvOnoff = helper.getView(R.id.tvOnOff);
        TextView tvTiming = helper.getView(R.id.tvTiming);
        ImageView ivSwitch = helper.getView(R.id.ivSwitch);
        setTimingViews(item, tvOnoff, tvTiming, ivSwitch);
        helper.addOnClickListener(R.id.ivSwitch);
    }

    /**
     * 定时器TV显示
     */
    private void setTimingViews(TuyaDevTimingBean.DataBean timingBean, TextView tvOnoff, TextView tvTiming, ImageView ivSwitch) {
        String timeValue = timingBean.getTimeValue();
        String key = timingBean.getcKey();
        int type = timingBean.getLoopType();
        String value = timingBean.getLoopValue();

        // A status of 1 shows the smarthome_off drawable; any other value shows smarthome_on.
        if (timingBean.getStatus() == 1) {
            ivSwitch.setImageResource(R.drawable.smarthome_off);
        } else {
            ivSwitch.setImageResource(R.drawable.smarthome_on);
        }

        String onOffState;
        // Both "open" and "set" keys get the m183开启 label and every other key gets m184关闭; the
        // label is joined to the time with no separator.
        if (key.equals("open") || key.equals("set")) {
            onOffState = context.getString(R.string.m183开启);
        } else {
            onOffState = context.getString(R.string.m184关闭);
        }
        String onOffTime = onOffState + timeValue;
        tvOnoff.setText(onOffTime);

        StringBuilder loop = new StringBuilder();
        // loopType -1 gives the single-run label and 0 the every-day label; any other type reads
        // the digit string, where "1111111" also collapses to every day.
        if (type == -1) {
            loop = new StringBuilder(context.getString(R.string.m384单次));
        } else {
            if (type == 0) {
                loop = new StringBuilder(context.getString(R.string.m186每天));
            } else {
                if (value.equals("1111111")) {
                    loop = new StringBuilder(context.getString(R.string.m186每天));
                } else {
                    // 每一位代表一周中的一天，"1" 表示当天生效
                    char[] vs = value.toCharArray();
                    for (int i = 0; i < vs.length; i++) {
                        if (String.valueOf(vs[i]).equals("1")) {
                            // Example: "1010000" appends weeks[0] + "," + weeks[2] + ","; the
                            // trailing comma is removed below, and a string of all zeros leaves
                            // the line empty.
                            loop.append(weeks[i]).append(",");
                        }
                    }
                }
            }
        }
        String cycleDay = loop.toString();
        if (cycleDay.endsWith(",")) {
            cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
        }

        String cValue = timingBean.getCValue();
        // Only "set" entries append cValue after five spaces plus a degree sign, so a cValue of
        // "25" ends the line with "25°".
        if (key.equals("set")) {
            tvTiming.setText(String.format("%1$s     %2$s°", cycleDay, cValue));
        } else {
            tvTiming.setText(String.format("%1$s", cycleDay));
        }
    }
}
