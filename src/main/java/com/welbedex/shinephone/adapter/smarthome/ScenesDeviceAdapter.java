/*
 * Binds the devices attached to a scene or linkage into rows showing the device name and an icon
 * chosen by device type. Edit and delete controls are both registered for child clicks, and the
 * screen tells them apart by the clicked view id.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;

import java.util.List;

public class ScenesDeviceAdapter extends BaseQuickAdapter<SceneLinkageDevSettingBean, BaseViewHolder> {

    public ScenesDeviceAdapter(int layoutResId, @Nullable List<SceneLinkageDevSettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneLinkageDevSettingBean item) {
        String devType = item.getDevType();
        String devName = item.getDevName();

        helper.setText(R.id.tvDeviceName,devName);
        // 根据设备类型设置图标
        switch (devType) {
            case "thermostat":
                // 温控器
                helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                break;
            case "socket":
                // 智能插座
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                break;
            case "switch":
                // 智能开关
                helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                break;
            case "wukong":
                //空调情况单独处理
                helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                break;
            case "charger":
                // 充电站
                helper.setImageResource(R.id.ivIcon, R.drawable.charger_status_off);
                break;
            default:
                // 其它设备 没有类型的设备
                helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                break;

        }

        // Two click targets share one listener, which receives the clicked view along with the
        // position.
        helper.addOnClickListener(R.id.rlEdit);
        helper.addOnClickListener(R.id.rlDelete);
    }
}
