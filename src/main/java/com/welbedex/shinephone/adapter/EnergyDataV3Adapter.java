/*
 * Turns each EnergyDataV3Bean into one row: a time label whose format is picked by the type given
 * at construction, and up to four numbers, each rounded to two places. On every bind, all four
 * value views are hidden first. Then only the ones that have a value are filled and shown again.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.fragment1v3.EnergyDataV3Bean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.max.Arith;

import java.util.Date;
import java.util.List;

public class EnergyDataV3Adapter extends BaseQuickAdapter<EnergyDataV3Bean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind. The values 0, 1 and 2 each pick a time
     * format, and any other value prints the raw float.
     */
    private int type;

    public EnergyDataV3Adapter(int layoutResId, @Nullable List<EnergyDataV3Bean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyDataV3Bean item) {
        float time = item.getTime();
        String strTime;
        switch (type) {
            case 0:
                // Type 0 reads time as minutes: 90 becomes 90*60*1000 ms, which sdf_hm formats as
                // an instant since the epoch, so the text follows that formatter's time zone.
                strTime = MyUtils.sdf_hm.format(new Date((long) (time * 60 * 1000)));
                break;
            case 1:
                // Type 1 casts to int, which truncates toward zero, so 12.7 shows as "12".
                strTime = String.valueOf((int) time);
                break;
            case 2:
                // Type 2 reads time as a day number counted from 1: day 1 maps to 0 ms and day 3
                // to two days after the epoch, before sdf formats it.
                strTime = MyUtils.sdf.format(new Date((long) ((time - 1) * 24 * 60 * 60 * 1000)));
                break;
            default:
                strTime = String.valueOf(time);
                break;
        }
        helper.setText(R.id.tvTime, strTime);

        List<Float> values = item.getValues();
        // Values past the fourth are ignored; a view is made visible only when its value exists,
        // so rows with fewer values hide the rest.
        helper.getView(R.id.tvParam1).setVisibility(View.GONE);
        helper.getView(R.id.tvParam2).setVisibility(View.GONE);
        helper.getView(R.id.tvParam3).setVisibility(View.GONE);
        helper.getView(R.id.tvParam4).setVisibility(View.GONE);
        for (int i = 0; i < values.size(); i++) {
            // Arith.round is called with scale 2 before the value is turned into text, and a list
            // with four or fewer entries leaves the switch with no unused case.
            String strValue = String.valueOf(Arith.round(values.get(i), 2));
            switch (i) {
                case 0:
                    helper.setText(R.id.tvParam1, strValue);
                    helper.getView(R.id.tvParam1).setVisibility(View.VISIBLE);
                    break;
                case 1:
                    helper.setText(R.id.tvParam2, strValue);
                    helper.getView(R.id.tvParam2).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    helper.setText(R.id.tvParam3, strValue);
                    helper.getView(R.id.tvParam3).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    helper.setText(R.id.tvParam4, strValue);
                    helper.getView(R.id.tvParam4).setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
