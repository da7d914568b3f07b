/*
 * Binds each smart-home device record to a list row, choosing the readings, status text, icons and
 * fallback name from the record's device type string. The thermostat, wukong and socket types show
 * two reading fields when on and a closed placeholder when off, while switches and meters always
 * use the single placeholder text. Chargers are the only type that fetches data: each bind posts a
 * status request, and the reply is turned into text and icon by setStatus. The placeholder view's
 * tag holds the device id, so a late reply only changes a row that still shows that charger.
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
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeDeviceMainAdapter extends BaseQuickAdapter<HomeAllDeviceBean.DataBean, BaseViewHolder> {
    /**
     * Used for the meter's label string and for the language value sent with the charger status
     * request.
     */
    private Context context;
    /**
     * The row layout is supplied by the caller, so it must contain every view id that convert
     * looks up.
     */
    public HomeDeviceMainAdapter(Context context, int layoutResId, @Nullable List<HomeAllDeviceBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Rows are recycled, so every visibility and image that a type changes is set again on each
     * bind. Only the name and the click listeners are shared by all types, including unknown ones.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeAllDeviceBean.DataBean item) {
        Group nodataGroup = helper.getView(R.id.group_no_data);
        Group dataGroup = helper.getView(R.id.group_data);
        // The tag is set before the type switch so that rebinding a recycled row to any device,
        // charger or not, replaces the previous charger's id.
        helper.getView(R.id.tvNodata).setTag(item.getDevId());


        String roomName = item.getRoomName();
        // An empty or null room name hides the label, and the "--" text is only written into the
        // hidden view.
        if (TextUtils.isEmpty(roomName)) {
            roomName = "--";
            helper.setVisible(R.id.tvRoomName, false);
        } else {
            helper.setVisible(R.id.tvRoomName, true);
        }
        helper.setText(R.id.tvRoomName, roomName);

        ImageView ivSwitch = helper.getView(R.id.iv_switch);
        // Reset on each bind because the meter and charger branches hide this area and the row may
        // be reused for another type.
        helper.setVisible(R.id.rl_switch, true);

        // The two value and label pairs are shared: thermostat and wukong show room and set
        // temperature, and socket shows current and voltage.
        TextView tvCurrentData = helper.getView(R.id.tvValue1);
        TextView tvCurrentText = helper.getView(R.id.tvName1);
        TextView tvSettingData = helper.getView(R.id.tvValue2);
        TextView tvSettingText = helper.getView(R.id.tvName2);

        String devType = item.getDevType();
        String name = item.getName();

        // String cases match exactly and are case-sensitive, so a type such as "Socket" falls to
        // default and gets only the name and listeners.
        switch (devType) {
            case "thermostat": {
                // With no name, the type string itself is shown as the device name.
                if (TextUtils.isEmpty(name)) {
                    name = "thermostat";
                }
                // Only the value 1 counts as on, and any other value such as 0 or 2 takes the
                // closed branch.
                int onoff = item.getOnoff();
                if (onoff == 1) {
                    float roomTemp = item.getRoomTemp();
                    float setTemp = item.getSetTemp();
                    // The reading is passed with 2 as the digit count, and the unit is appended
                    // after formatting.
                    String mRoomTemp = MyUtils.roundDouble2String(roomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(setTemp, 2) + "℃";
                    //设备打开时
                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);
                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                } else {
                    // When off, the reading fields are swapped for the placeholder, which shows
                    // the closed text instead of values.
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                }
                break;
            }
            case "socket": {
                if (TextUtils.isEmpty(name)) {
                    name = "socket";
                }

                int onoff = item.getOnoff();
                if (onoff == 1) {
                    float current = item.getCurrent();
                    float voltage = item.getVoltage();
                    // Current is labelled in milliamps and voltage in volts. The numbers are shown
                    // as they come from the record, with no unit conversion.
                    String mCurrent = MyUtils.roundDouble2String(current, 2) + "mA";
                    String mVoltage = MyUtils.roundDouble2String(voltage, 2) + "V";
                    //设备打开时
                    tvCurrentData.setText(mCurrent);
                    tvCurrentText.setText(R.string.m193当前电流);
                    tvSettingData.setText(mVoltage);
                    tvSettingText.setText(R.string.m194当前电压);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                }
                break;
            }
            case "switch": {
                if (TextUtils.isEmpty(name)) {
                    name = "switch";
                }
                int onoff = item.getOnoff();
                // A switch has no readings, so the placeholder is always shown and only its text
                // and the icons follow the on/off value.
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);

                if (onoff == 1) {
                    helper.setText(R.id.tvNodata, R.string.m205已开启);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                } else {
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                }
                break;
            }
            case "wukong": {
                if (TextUtils.isEmpty(name)) {
                    name = "wukong";
                }
                int onoff = item.getOnoff();
                if (onoff == 1) {
                    float roomTemp = item.getRoomTemp();
                    float setTemp = item.getSetTemp();
                    String mRoomTemp = MyUtils.roundDouble2String(roomTemp, 2) + "℃";
                    String mSetTemp = MyUtils.roundDouble2String(setTemp, 2) + "℃";
                    //设备打开时
                    tvCurrentData.setText(mRoomTemp);
                    tvCurrentText.setText(R.string.m276室温);
                    tvSettingData.setText(mSetTemp);
                    tvSettingText.setText(R.string.m设置温度);

                    MyUtils.hideAllView(View.GONE, nodataGroup);
                    MyUtils.showAllView(dataGroup);
                    ivSwitch.setImageResource(R.drawable.smarthome_on);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                } else {
                    MyUtils.hideAllView(View.GONE, dataGroup);
                    MyUtils.showAllView(nodataGroup);
                    helper.setText(R.id.tvNodata, R.string.m206已关闭);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                }
                break;
            }
            case "ameter": {
                // Meters use the online flag rather than onoff. They get no fallback name, so an
                // empty name stays empty.
                int onoff = item.getOnline();
                //水电表的在线状态去查看online
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                // Meters have no toggle, so the switch area is hidden.
                helper.setVisible(R.id.rl_switch, false);
                // For a total of 12.5 the text is the localized label, two spaces, then "12.5kWh".
                // The same text is shown whether the meter is online or offline, and only the icon
                // differs.
                String totalEle = context.getString(R.string.m369总用电量) + "  " + String.valueOf(item.getTotalEle()) + "kWh";
                if (onoff == 1) {
                    helper.setText(R.id.tvNodata, totalEle);
                    helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_on);
                } else {
                    helper.setText(R.id.tvNodata, totalEle);
                    ivSwitch.setImageResource(R.drawable.smarthome_off);
                    helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_off);
                }
                break;
            }
            case "charger": {
                if (TextUtils.isEmpty(name)) {
                    name = "charger";
                }
                MyUtils.hideAllView(View.GONE, dataGroup);
                MyUtils.showAllView(nodataGroup);
                // Chargers have no toggle. Their status text is filled in later by the request
                // reply.
                helper.setVisible(R.id.rl_switch, false);
                TextView tvStatus = helper.getView(R.id.tvNodata);
                ImageView ivStatus = helper.getView(R.id.ivIcon);
                // The off icon stays until a matching reply arrives, and it remains if the request
                // fails or the reply is dropped.
                ivStatus.setImageResource(R.drawable.charger_status_off);
                // The status is fetched for connector 1 on every bind. The reply writes into the
                // views captured here only while they are still bound to this charger's id.
                getStatusById(item.getDevId(), 1, ivSwitch, tvStatus, ivStatus);
                break;
            }
            default:
                break;
        }

        // Set after the switch so that the per-type fallback names are used.
        helper.setText(R.id.tvDeviceName, name);
        // These child clicks are reported through the adapter's item-child click listener, so the
        // screen decides what a toggle, transfer or delete tap does.
        helper.addOnClickListener(R.id.rl_switch, R.id.content, R.id.tv_transfer, R.id.tv_delete);
    }

    // Queries the charger's connector status and updates the status text and icon when it arrives
    private void getStatusById(String chargingId, int connectorId, ImageView ivSwitch, TextView tvStatus, ImageView ivStatus) {

        // The charger id is sent as "sn", together with the connector number, the current user id
        // and the app language.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("sn", chargingId);
        jsonMap.put("connectorId", connectorId);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", MyUtils.smarthomeGetLanguage(context));

        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingGunNew(), json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                // The dialog is dismissed before the tag check, so it also closes when a reply is
                // dropped as stale.
                Mydialog.Dismiss();
                try {
                    Object tag = tvStatus.getTag();
                    if (tag == null || !tag.equals(chargingId)) return;
                    JSONObject object = new JSONObject(json);
                    // A missing "code" or a malformed body throws, and the exception is caught
                    // below without changing the views.
                    int code = object.getInt("code");
                    // Any non-zero code leaves the row with the off icon and its existing text.
                    if (code == 0) {
                        GunBean gunBean = new Gson().fromJson(json, GunBean.class);
                        if (gunBean != null) {
                            // If the response has no data object this throws, and the exception is
                            // caught by the handler below.
                            String status = gunBean.getData().getStatus();
                            setStatus(status, ivSwitch, tvStatus, ivStatus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });

    }

    /**
     * Maps a connector status string to a label and icon. Available, Preparing, Charging and
     * Finishing get the on icon, and the other listed states get the off icon.
     */
    private void setStatus(String status, ImageView ivSwitch, TextView tvStatus, ImageView ivStatus) {
        // Matching is exact and case-sensitive, so a status with different casing takes the
        // default branch.
        switch (status) {
            case "Available":
                tvStatus.setText(R.string.m117空闲);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                break;
            case "Reserved":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "expiry":
                tvStatus.setText(R.string.m124已经注销);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "Preparing":
                tvStatus.setText(R.string.m119准备中);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                break;
            case "Unavailable":
                tvStatus.setText(R.string.m122不可用);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "Charging":
                tvStatus.setText(R.string.m118充电中);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                break;
            case "Accepted":
                tvStatus.setText(R.string.m125启用中);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "SuspendedEV":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "Finishing":
                tvStatus.setText(R.string.m120充电结束);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                break;
            case "Faulted":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            case "work":
                tvStatus.setText(R.string.m126已经工作过);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
            // An unlisted or differently cased status sets only the off icon and leaves the text
            // as it was.
            default:
                ivStatus.setImageResource(R.drawable.charger_status_off);
                break;
        }
    }
}
