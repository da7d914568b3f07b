/*
 * Lists connected Bluetooth devices in the same row layout as the match list, showing the name or
 * address and showing the connect mark only for checked devices. isContain checks the current data
 * for a device with the same address.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;
import com.welbedex.shinephone.util.MyUtils;

import java.util.List;

/**
 * <p>描述：蓝牙已连接列表适配器</p>
 */
public class BlueToothMyAdapter extends BaseQuickAdapter<ChargingDevBean, BaseViewHolder> {
    public BlueToothMyAdapter(@Nullable List<ChargingDevBean> data) {
        super(R.layout.item_bluetooth_device_connect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingDevBean item) {
        TextView tv_device_name = helper.getView(R.id.tv_device_name);
        ImageView iv_connct = helper.getView(R.id.iv_connect);
        if (!TextUtils.isEmpty(item.getName())) {
            tv_device_name.setText(item.getName());
        } else {
            tv_device_name.setText(item.getAddress());
        }

        // The mark's visibility is set both ways on every bind, so a recycled row never keeps a
        // previous device's state; unchecked rows use GONE so the mark takes no space.
        if (item.isChecked()) {
            MyUtils.showAllView(iv_connct);
        } else {
            MyUtils.hideAllView(View.GONE, iv_connct);
        }
    }

    //是否包含该item
    public boolean isContain(ChargingDevBean chargingDevBean) {
        List<ChargingDevBean> mChargingbeans = getData();
        for (ChargingDevBean bean : mChargingbeans) {
            // Equality is by exact address string; the beans' other fields are ignored.
            if (bean.getAddress().equals(chargingDevBean.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
