/*
 * Binds each HomeRoomDeviceBean into a room device card, picking labels, readings and icons from
 * the device type string and the onoff value, where 1 means on and anything else means off.
 * Socket, wukong and thermostat rows show two readings in the data group when on, while the other
 * cases and all off states show the no-data group with a single message. Charger rows start with
 * an off icon and then post a status query for connector 1. The reply is applied by setStatus only
 * if the icon still carries the bean tag stored at bind time. The cl_onoff area is registered as a
 * child click target.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.GunBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holders are recycled, so any view a branch does not set keeps whatever a previous bind left on
 * it.
 */
public class HomeRoomDeviceMainAdapter extends BaseQuickAdapter<HomeRoomDeviceBean, BaseViewHolder> {
    /**
     * Used for the language value in the charger status request.
     */
    private Context context;

    public HomeRoomDeviceMainAdapter(Context context, int layoutResId, @Nullable List<HomeRoomDeviceBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomDeviceBean item) {
        //-------服务器返回数据定义 onoff：1开，0关------
        Group nodataGroup = helper.getView(R.id.group_no_data);
        Group dataGroup = helper.getView(R.id.group_data);
        String name = item.getName();
        TextView tvOnoff = helper.getView(R.id.tv_on_off);
        ImageView ivOnoff = helper.getView(R.id.ivSwitch);
        ImageView ivDevIcon = helper.getView(R.id.ivIcon);
        // The bean stored here under the ivIcon key marks which row the holder currently shows.
        // getStatusById snapshots it and compares it again when the reply arrives.
        ivDevIcon.setTag(R.id.ivIcon, item);
        String devType = item.getDevType();
        TextView tvCurrentData = helper.getView(R.id.tv_current_data);
        TextView tvCurrentText = helper.getView(R.id.tv_current_text);
        TextView tvSettingData = helper.getView(R.id.tv_setting_data);
        TextView tvSettingText = helper.getView(R.id.tv_setting_text);
        // Reset to visible on every bind because the ameter and charger branches hide it, and the
        // holder may be reused for another type.
        helper.setVisible(R.id.cl_onoff, true);
        // Switching on a String throws NullPointerException when devType is null, so beans must
        // carry a type.
        switch (devType) {
            case "socket": {
                if (TextUtils.isEmpty(name)) {
                    name = "socket";
                }
                // Only 1 counts as on; 0 and any other value take the off branch.
                int onoff = item.getOnoff();
                if (onoff == 1) {
                    float current = item.getCurrent();
                    float voltage = item.getVoltage();
                    // Each reading is passed with precision 2 to MyUtils.roundDouble2String, and a
                    // unit suffix is appended: mA for current, V for voltage.
                    String mCurrent = MyUtils.roundDouble2String(current, 2) + "mA";
                    String mVoltage = MyUtils.roundDouble2String(voltage, 2) + "V";

                    tvCurrentData.setText(mCurrent);
                    tvCurrentText.setText(R.string.m193当前电流);

                    tvSettingData.setText(mVoltage);
                    tvSettingText.setText(R.string.m194当前电压);

                    // The data group holds the two readings and the no-data group holds tvNodata;
                    // only one is shown, so the row never mixes both layouts.
                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);

                    tvOnoff.setText(R.string.m205已开启);
                    ivOnoff.setImageResource(R.drawable.smarthome_on);
                    ivDevIcon.setImageResource(R.drawable.socket_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    tvOnoff.setText(R.string.m206已关闭);
                    ivOnoff.setImageResource(R.drawable.smarthome_off);
                    ivDevIcon.setImageResource(R.drawable.socket_status_off);
                    helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                }
            }
            break;
            case "switch": {
                if (TextUtils.isEmpty(name)) {
                    name = "switch";
                }
                int onoff = item.getOnoff();
                // Switch rows have no readings, so the no-data group is shown in both states and
                // only the status text and icons change.
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                if (onoff == 1) {
                    helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                    tvOnoff.setText(R.string.m205已开启);
                    ivOnoff.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                } else {
                    helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                    tvOnoff.setText(R.string.m206已关闭);
                    ivOnoff.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                }
            }
            break;
            case "wukong": {
                if (TextUtils.isEmpty(name)) {
                    name = "switch";
                }
                int onoff = item.getOnoff();
                // Same layout as the socket branch, but with room and set temperature in degrees
                // Celsius and the air-conditioner icons.
                if (onoff == 1) {//打开
                    float roomTemp = item.getRoomTemp();
                    float setTemp = item.getSetTemp();
                    String mRoomTemp = MyUtils.roundDouble2String(roomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(setTemp, 2) + "℃";

                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);

                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);

                    tvOnoff.setText(R.string.m205已开启);
                    ivOnoff.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    tvOnoff.setText(R.string.m206已关闭);
                    ivOnoff.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                    helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                }
            }
            break;
            case "ameter": {
                // Ameter rows put the serial number in tvDevName and skip the name fallback;
                // tvName still receives item.getName() after the switch.
                String deviceSn = item.getSn();
                helper.setText(R.id.tvDevName, deviceSn);

                int onoff = item.getOnoff();

                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);

                // The on/off control is hidden here, and the value 1 selects the online text
                // instead of an on state.
                helper.setVisible(R.id.cl_onoff, false);
                if (onoff == 1) {
                    helper.setText(R.id.tvNodata, R.string.m186在线);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                } else {
                    helper.setText(R.id.tvNodata, R.string.不在线);
                    ivOnoff.setImageResource(R.drawable.smarthome_off);
                    ivDevIcon.setImageResource(R.drawable.aircondition_status_off);
                }
            }
            break;
            case "charger": {
                if (TextUtils.isEmpty(name)) {
                    name = "charger";
                }
                // The row first shows the off icon and no-data text; the network reply may later
                // replace the icon and the status text.
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                ImageView ivStatus = helper.getView(R.id.ivIcon);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                helper.setVisible(R.id.cl_onoff, false);
                // Only the first connector, numbered from 1, is queried.
                int connectorId = 1;//充电枪id
                // The callback writes into these view references only while the holder is still
                // bound to this row.
                getStatusById(item.getSn(), connectorId, ivOnoff, tvOnoff, ivStatus);
            }
            break;
            // Same steps as the wukong branch, with thermostat icons.
            case "thermostat": {
                if (TextUtils.isEmpty(name)) {
                    name = "thermostat";
                }

                int onoff = item.getOnoff();
                if (onoff == 1) {//打开
                    float roomTemp = item.getRoomTemp();
                    float setTemp = item.getSetTemp();
                    String mRoomTemp = MyUtils.roundDouble2String(roomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(setTemp, 2) + "℃";

                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);

                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);

                    tvOnoff.setText(R.string.m205已开启);
                    ivOnoff.setImageResource(R.drawable.smarthome_on);
                    ivDevIcon.setImageResource(R.drawable.thermostat_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    tvOnoff.setText(R.string.m206已关闭);
                    ivOnoff.setImageResource(R.drawable.smarthome_off);
                    ivDevIcon.setImageResource(R.drawable.thermostat_status_off);
                    helper.setText(R.id.tvNodata, R.string.m188暂无数据);
                }
            }
            break;
            // Unknown types set no views here, so icons and texts are whatever the holder held
            // before; only the name and click target below are applied.
            default: {
            }
            break;
        }
        // Applied after the switch so the per-type fallback names take effect.
        helper.setText(R.id.tvName, name);
        // Taps on cl_onoff are reported through the OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.cl_onoff);
    }

    //查询充电枪状态
    private void getStatusById(String chargingId, int connectorId, ImageView ivSwitch, TextView tvStatus, ImageView ivStatus) {
        //第一个gun ID 是1.
        Map<String, Object> jsonMap = new HashMap<>();
        // The request body carries serial number, connector id, user id and app language,
        // serialized by SmartHomeUtil.mapToJsonString.
        jsonMap.put("sn", chargingId);
        jsonMap.put("connectorId", connectorId);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", MyUtils.smarthomeGetLanguage(context));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        // Captured before the asynchronous post, so the reply can tell whether the holder was
        // rebound to another bean in the meantime.
        final Object boundTag = ivStatus.getTag(R.id.ivIcon);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingGunNew(), json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                // The shared dialog is dismissed on any success callback, whatever the code field
                // says.
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // Only code 0 is treated as a valid answer; other codes leave the row in its
                    // initial off state.
                    if (code == 0) {
                        GunBean gunBean = new Gson().fromJson(json, GunBean.class);
                        if (gunBean != null) {
                            // If getData or the status is null, the exception, including one from
                            // switching on a null status in setStatus, is caught below and the row
                            // stays as bound.
                            String status = gunBean.getData().getStatus();
                            // Reference comparison: once the holder shows a different bean its tag
                            // differs, and the late status is dropped.
                            if (ivStatus.getTag(R.id.ivIcon) == boundTag) {
                                setStatus(status, ivSwitch, tvStatus, ivStatus);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse and lookup failures are only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String ret) {
            }
        });

    }

    /**
     * Maps a charger status string to a status text and icon; ivSwitch is changed only for
     * SuspendedEV.
     */
    private void setStatus(String status, ImageView ivSwitch, TextView tvStatus, ImageView ivStatus) {
        // Matching is case-sensitive, so "available" falls to default and shows the off icon with
        // the status text unchanged.
        switch (status) {
            case "expiry":
                tvStatus.setText(R.string.m124已经注销);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "work":
                tvStatus.setText(R.string.m126已经工作过);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            // Among the listed states, only Available, Charging, Preparing and Finishing show the
            // on icon.
            case "Accepted":
                tvStatus.setText(R.string.m125启用中);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "Available":
                tvStatus.setText(R.string.m117空闲);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                break;
            case "Charging":
                ivStatus.setImageResource(R.drawable.charger_status_on);
                tvStatus.setText(R.string.m118充电中);
                break;
            case "Preparing":
                ivStatus.setImageResource(R.drawable.charger_status_on);
                tvStatus.setText(R.string.m119准备中);
                break;
            case "Finishing":
                ivStatus.setImageResource(R.drawable.charger_status_on);
                tvStatus.setText(R.string.m120充电结束);
                break;
            case "SuspendedEV":
                ivStatus.setImageResource(R.drawable.charger_status_off);
                tvStatus.setText(R.string.m121故障);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Faulted":
                ivStatus.setImageResource(R.drawable.charger_status_off);
                tvStatus.setText(R.string.m121故障);
                break;
            case "Reserved":
                ivStatus.setImageResource(R.drawable.charger_status_off);
                tvStatus.setText(R.string.m121故障);
                break;
            case "Unavailable":
                ivStatus.setImageResource(R.drawable.charger_status_off);
                tvStatus.setText(R.string.m122不可用);
                break;

            // Unknown statuses only set the off icon and leave tvStatus with its previous text.
            default:
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
        }
    }


}
