/*
 * Binds a device list that mixes one kind of add row with device rows, where each device row's
 * icon, status text, colour and switch visibility are chosen by its device type and on/off or
 * online flag. Charger rows show a placeholder state and then send a network request for the
 * status of gun 1. The reply updates the row's views through setStatus only if the icon's tag
 * still holds that charger's id, so a reply that arrives after the row is recycled for another
 * device is dropped. Taps on the rl_switch area of every device row reach the adapter's
 * child-click listener.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.GunBean;
import com.welbedex.shinephone.bean.smarthome.UsedDeviceBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UsedListAdapter extends BaseMultiItemQuickAdapter<UsedDeviceBean.DataBean, BaseViewHolder> {
    // 添加
    public static final int TYPE_ADD = -1;
    // 默认
    public static final int TYPE_DEFAULT = 0;

    private Context context;

    public UsedListAdapter(Context context, @Nullable List<UsedDeviceBean.DataBean> data) {
        super(data);

        // The value each item returns from getItemType selects the layout, so items must report
        // TYPE_ADD or TYPE_DEFAULT to get a matching layout.
        addItemType(TYPE_ADD, R.layout.item_linkage_add);
        addItemType(TYPE_DEFAULT, R.layout.item_used_list);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedDeviceBean.DataBean item) {

        // Add rows are bound with no data and get no click listener on rl_switch.
        if (item.getItemType() != TYPE_ADD) {
            String devType = item.getDevType();
            int onoff = item.getOnoff();
            String nameStr = item.getName();
            // TextUtils.isEmpty covers both null and "", so a nameless device shows its devId
            // instead.
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = item.getDevId();
            }
            helper.setText(R.id.tvDevName, nameStr);
            // The tag is stored under the key R.id.ivIcon and holds the device id that this row is
            // currently bound to. It is rewritten on every bind, and the charger reply compares
            // its own id against it before touching the views.
            helper.getView(R.id.ivIcon).setTag(R.id.ivIcon, item.getDevId());

            // Device types not listed here get only their name and the rl_switch click listener;
            // their other views keep whatever the recycled row last showed.
            switch (devType) {
                case "wukong":
                    helper.setVisible(R.id.rl_switch, true);
                    if (onoff == 1) {
                        // The set temperature is turned into text and followed by the ℃ sign.
                        String setTemp = String.valueOf(item.getSetTemp()) + "\u2103";
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                        helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_on);
                        helper.setText(R.id.tvInfo, setTemp);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.headerView));
                    } else {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                        helper.setImageResource(R.id.ivIcon, R.drawable.aircondition_status_off);
                        helper.setText(R.id.tvInfo, context.getString(R.string.m206已关闭));
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.title_3));
                    }
                    break;
                case "charger":// 充电桩
                    ImageView imageView = helper.getView(R.id.ivIcon);
                    ImageView imageSwitch = helper.getView(R.id.ivOnoff);
                    AutofitTextViewThree autoInfo = helper.getView(R.id.tvInfo);
                    // Charger rows hide the switch and show a single line whose text shrinks to a
                    // minimum size of 12 px.
                    helper.setVisible(R.id.rl_switch, false);
                    autoInfo.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
                    autoInfo.setMaxLines(1);

                    // The off icon is a placeholder that stays if the request fails, the reply
                    // code is not 0, or the row was rebound before the reply came.
                    imageView.setImageResource(R.drawable.charger_status_off);
                    // Always queries gun 1. The reply arrives asynchronously and is applied only
                    // while these views are still bound to this charger.
                    getStatusById(item.getDevId(), 1, imageSwitch, autoInfo, imageView);
                    break;
                case "socket":
                    helper.setVisible(R.id.rl_switch, true);
                    if (onoff == 1) {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                        helper.setText(R.id.tvInfo, R.string.m205已开启);
                        helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_on);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.headerView));
                    } else {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                        helper.setText(R.id.tvInfo, R.string.m206已关闭);
                        helper.setImageResource(R.id.ivIcon, R.drawable.socket_status_off);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.title_3));
                    }
                    break;
                case "switch":
                    helper.setVisible(R.id.rl_switch, true);
                    if (onoff == 1) {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                        helper.setText(R.id.tvInfo, R.string.m205已开启);
                        helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_on);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.headerView));
                    } else {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                        helper.setText(R.id.tvInfo, R.string.m206已关闭);
                        helper.setImageResource(R.id.ivIcon, R.drawable.switch_status_off);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.title_3));
                    }
                    break;
                case "thermostat":
                    helper.setVisible(R.id.rl_switch, true);
                    if (onoff == 1) {
                        String setTemp = String.valueOf(item.getSetTemp()) + "\u2103";
                        helper.setText(R.id.tvInfo, setTemp);
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                        helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_on);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.headerView));
                    } else {
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                        helper.setImageResource(R.id.ivIcon, R.drawable.thermostat_status_off);
                        helper.setText(R.id.tvInfo, context.getString(R.string.m206已关闭));
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.title_3));
                    }
                    break;
                case "ameter":
                    AutofitTextViewThree infoView = helper.getView(R.id.tvInfo);
                    helper.setText(R.id.tvDevName, nameStr);
                    // Electricity meters use the online flag, not onoff, to pick their state, and
                    // they have no switch.
                    int online = item.getOnline();
                    helper.setVisible(R.id.rl_switch, false);
                    // The meter reading is m369总用电量, a space, the value, then "kWh".
                    String totalEle = context.getString(R.string.m369总用电量) + " "
                            + String.valueOf(item.getTotalEle()) + "kWh";
                    if (online == 1) {
                        helper.setText(R.id.tvInfo, totalEle);
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_on);
                        helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_on);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.headerView));
                    } else {
                        helper.setText(R.id.tvInfo, R.string.不在线);
                        helper.setTextColor(R.id.tvInfo, ContextCompat.getColor(context, R.color.title_3));
                        helper.setImageResource(R.id.ivOnoff, R.drawable.smarthome_off);
                        helper.setImageResource(R.id.ivIcon, R.drawable.ameter_status_off);
                    }
                    // Meter text may wrap to two lines, unlike the single line that charger rows
                    // use.
                    infoView.setMaxLines(2);
                    infoView.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
                    break;
                default:
                    break;
            }
            // This runs for every device type, including charger and ameter rows whose rl_switch
            // has just been hidden.
            helper.addOnClickListener(R.id.rl_switch);
        }

    }


    //查询充电桩状态并刷新显示
    private void getStatusById(String id, int gunId, ImageView ivSwitch, TextView info, ImageView imageView) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", id);
        map.put("connectorId", gunId);
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("lan", MyUtils.smarthomeGetLanguage(context));
        String jsonString = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingGunNew(), jsonString, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
            }

            @Override
            public void success(String json) {
                // The dialog is dismissed before the stale-row check, so it closes even when the
                // reply is thrown away.
                Mydialog.Dismiss();
                try {
                    // The row was rebound to another device since the request was sent, so these
                    // views no longer belong to this charger and must not be changed.
                    if (!id.equals(imageView.getTag(R.id.ivIcon))) return;
                    JSONObject jsonObject = new JSONObject(json);
                    // A reply with no numeric code throws JSONException, which the catch below
                    // prints, and the views keep the placeholder.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        GunBean gunBean = new Gson().fromJson(json, GunBean.class);
                        if (gunBean == null) return;
                        // If getData() or the status is null, the NullPointerException lands in
                        // the same catch and the placeholder stays.
                        String status = gunBean.getData().getStatus();
                        setStatus(status, ivSwitch, info, imageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Login errors are ignored, so the row keeps its placeholder.
            @Override
            public void LoginError(String code) {

            }
        });
    }

    /**
     * Maps a charger status string to a text and an icon. Available, Preparing, Charging and
     * Finishing show the on icon, and every other status shows the off icon.
     */
    private void setStatus(String status, ImageView imageSwitch, TextView autoInfo, ImageView imgage) {
        switch (status) {
            case "Available":
                autoInfo.setText(R.string.m117空闲);
                imgage.setImageResource(R.drawable.charger_status_on);
                break;
            case "Preparing":
                autoInfo.setText(R.string.m119准备中);
                imgage.setImageResource(R.drawable.charger_status_on);
                break;
            case "Charging":
                autoInfo.setText(R.string.m118充电中);
                imgage.setImageResource(R.drawable.charger_status_on);
                break;
            // These three statuses share the m121故障 text.
            case "Faulted":
            case "Reserved":
            case "SuspendedEV":
                autoInfo.setText(R.string.m121故障);
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
            case "Unavailable":
                autoInfo.setText(R.string.m122不可用);
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
            case "Finishing":
                autoInfo.setText(R.string.m120充电结束);
                imgage.setImageResource(R.drawable.charger_status_on);
                break;
            case "expiry":
                autoInfo.setText(R.string.m124已经注销);
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
            case "work":
                autoInfo.setText(R.string.m126已经工作过);
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
            case "Accepted":
                autoInfo.setText(R.string.m125启用中);
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
            // Unknown statuses only reset the icon, so autoInfo keeps the text it already had.
            default:
                imgage.setImageResource(R.drawable.charger_status_off);
                break;
        }
    }
}
