/*
 * Binds an EnergyDetialBean to a three-column row: the time text as given, and value1 and value2
 * turned into text by string concatenation.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.EnergyDetialBean;

import java.util.List;

public class EnergyDetial4Adapter extends BaseQuickAdapter<EnergyDetialBean, BaseViewHolder> {

    public EnergyDetial4Adapter(int layoutResId, @Nullable List<EnergyDetialBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyDetialBean item) {
        helper.setText(R.id.tvTime, item.getTime());
        // Concatenating with "" converts the value whatever its type, so no number formatting or
        // rounding is applied here.
        helper.setText(R.id.tvSolar, "" + item.getValue1());
        helper.setText(R.id.tvHome, "" + item.getValue2());
    }
}
