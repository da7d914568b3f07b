/*
 * Lists every smart device with a type icon and a display name, using the type string as the name
 * when the device has none. Every branch uses the off icon variant, so the list shows no live
 * state.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;

import java.util.List;

/**
 * 所有设备
 *
 */
public class MyAllDeviceAdapter extends BaseQuickAdapter<AllSmartDeviceBean.DataBean, BaseViewHolder> {

    public MyAllDeviceAdapter(int layoutResId, @Nullable List<AllSmartDeviceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSmartDeviceBean.DataBean item) {
        String devType = item.getDevType();
        String name = item.getName();
        // Example: a charger with an empty name shows "charger"; an unknown type with an empty
        // name shows "device" with the socket icon. A null devType throws before any view is set.
        switch (devType) {
            case "charger":
                if (TextUtils.isEmpty(name)) {
                    name = "charger";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                break;
            case "thermostat":
                if (TextUtils.isEmpty(name)) {
                    name = "thermostat";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                break;
            case "socket":
                if (TextUtils.isEmpty(name)) {
                    name = "socket";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                break;
            case "switch":
                if (TextUtils.isEmpty(name)) {
                    name = "switch";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                break;
            case "wukong":
                if (TextUtils.isEmpty(name)) {
                    name = "wukong";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                break;
            default:
                if (TextUtils.isEmpty(name)) {
                    name = "device";
                }
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                break;

        }
        // Set on every bind, so a recycled holder never keeps a previous name.
        helper.setText(R.id.tvDeviceName, name);
    }
}
