/*
 * Inflates item_charging_device_adapter for each ChargingDevBean. convert sets no views, so rows
 * show the layout exactly as its resource defines it.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;

import java.util.List;

public class ChargingDevAdapter extends BaseQuickAdapter<ChargingDevBean, BaseViewHolder> {
    public ChargingDevAdapter(@Nullable List<ChargingDevBean> data) {
        super(R.layout.item_charging_device_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingDevBean item) {

    }
}
