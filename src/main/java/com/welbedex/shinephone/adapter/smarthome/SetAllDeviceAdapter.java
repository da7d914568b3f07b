/*
 * Binds every home device into a selectable row with a checkmark area, a type icon and a display
 * name. The used flag decides whether the selected or not-selected image is shown, and the device
 * type picks the icon and a fallback name when the device has none. Meters hide the selection area
 * entirely. The selection area is registered for child clicks so the screen can toggle a device's
 * used state.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;

import java.util.List;

public class SetAllDeviceAdapter extends BaseQuickAdapter<HomeAllDeviceBean.DataBean, BaseViewHolder> {

    public SetAllDeviceAdapter(int layoutResId, @Nullable List<HomeAllDeviceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAllDeviceBean.DataBean item) {

        String devType = item.getDevType();
        String name = item.getName();

        // Made visible again on every bind because the ameter case hides it and the row view is
        // recycled.
        helper.setVisible(R.id.rl_seleted,true);
        // Only used == 1 shows the selected image; any other value shows the not-selected image.
        if(item.getUsed() == 1){
            helper.setImageResource(R.id.iv_seleted,R.drawable.selected);
        }else {
            helper.setImageResource(R.id.iv_seleted,R.drawable.not_seleted);
        }
        // Each known type falls back to its own type string as the name when the name is empty;
        // unknown types fall back to "device" with the socket icon.
        switch (devType){
            case "thermostat":
                // 温控器
                if(TextUtils.isEmpty(name)){
                    name = "thermostat" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.thermostat_status_off);
                break;
            case "socket":
                // 智能插座
                if(TextUtils.isEmpty(name)){
                    name = "socket" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.socket_status_off);
                break;
            case "switch":
                // 智能开关
                if(TextUtils.isEmpty(name)){
                    name = "switch" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.switch_status_off);
                break;
            case "wukong":
                //空调情况单独处理
                if(TextUtils.isEmpty(name)){
                    name = "wukong" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.aircondition_status_off);
                break;
            case "ameter":
                // 电表
                if(TextUtils.isEmpty(name)){
                    name = "ameter" ;
                }
                // Meters get no selection control, so their rows offer nothing to tap for
                // selection.
                helper.setVisible(R.id.rl_seleted,false);
                helper.setImageResource(R.id.iv_icon, R.drawable.ameter_status_off);
                break;
            case "charger":
                // 充电站
                if(TextUtils.isEmpty(name)){
                    name = "charger" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.charger_status_off);
                break;
            default:
                // 其它设备 没有类型的设备
                if(TextUtils.isEmpty(name)){
                    name = "device" ;
                }
                helper.setImageResource(R.id.iv_icon, R.drawable.socket_status_off);
                break;
        }

        // The name is set after the switch so the fallback chosen there is what gets displayed.
        helper.setText(R.id.tv_type,name);

        // The click goes to the whole rl_seleted container rather than the checkmark image inside
        // it.
        helper.addOnClickListener(R.id.rl_seleted) ;
    }
}
