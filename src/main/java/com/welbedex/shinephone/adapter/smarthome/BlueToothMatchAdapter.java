/*
 * Lists Bluetooth devices found for pairing in item_bluetooth_device_connect, labelling each by
 * name or, when the name is empty, by its address. isContain reports whether a device with the
 * same address is already listed.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;

import java.util.List;

/**
 * <p>描述：蓝牙可用列表适配器</p>
 */
public class BlueToothMatchAdapter extends BaseQuickAdapter<ChargingDevBean, BaseViewHolder> {
    public BlueToothMatchAdapter(@Nullable List<ChargingDevBean> data) {
        super(R.layout.item_bluetooth_device_connect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingDevBean item) {
        TextView tv_device_name = helper.getView(R.id.tv_device_name);
        // Unnamed devices fall back to their address so that no row is blank.
        if (!TextUtils.isEmpty(item.getName())) {
            tv_device_name.setText(item.getName());
        } else {
            tv_device_name.setText(item.getAddress());
        }
    }

    //是否包含该item
    public boolean isContain(ChargingDevBean chargingDevBean) {
        List<ChargingDevBean> mChargingBeans = getData();
        for (ChargingDevBean bean : mChargingBeans) {
            // Matching uses only the address string, compared exactly and case-sensitively in a
            // linear scan over the current data; the first match returns true.
            if (bean.getAddress().equals(chargingDevBean.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
