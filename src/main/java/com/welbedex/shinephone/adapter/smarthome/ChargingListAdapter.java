/*
 * Binds charging-pile rows: name, AC/DC model label, single or dual connector label, and the
 * selected gun (A or B), which is kept in gunIds keyed by charger id. Each bind also posts a
 * status request for that charger and gun, and setStatus turns the returned status string into
 * text and icons. setGunIds changes one charger's selected gun and rebinds every row, so each
 * visible row fires a new request. A tag stored on the status TextView ties each response to the
 * holder that asked for it.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.ChargingBean;
import com.welbedex.shinephone.bean.smarthome.GunBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChargingListAdapter extends BaseQuickAdapter<ChargingBean.DataBean, BaseViewHolder> {
    /**
     * Charger id mapped to the selected connector number. The constructor seeds 1 for each initial
     * item; chargers added later have no entry and are treated as gun 1 in convert.
     */
    private Map<String, Integer> gunIds = new HashMap<>();

    /**
     * A null or empty list leaves the map empty. Duplicate charge ids collapse into one entry.
     */
    public ChargingListAdapter(@Nullable List<ChargingBean.DataBean> data) {
        super(R.layout.item_charging_list, data);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                gunIds.put(data.get(i).getChargeId(), 1);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargingBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSwitch = helper.getView(R.id.ivCheck);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivStatus = helper.getView(R.id.iv_charger_status);

        TextView tvModel = helper.getView(R.id.tv_AC_DC);
        TextView tvGunNum = helper.getView(R.id.tv_Gun);
        TextView tvCurrentGun = helper.getView(R.id.tvSwitchGun);
        helper.getView(R.id.view_select_gun);
        String name = item.getName();
        // A null or empty name falls back to a fixed English label.
        name = TextUtils.isEmpty(name) ? "Charging Pile" : name;
        tvName.setText(name);

        String Modle = item.getModel();
        // Only the exact model "ACChargingPoint" gets the AC label. Any other value, including
        // null, gets the DC label; calling equals on the literal keeps a null model from throwing.
        if ("ACChargingPoint".equals(Modle)) {
            tvModel.setText(R.string.m112交流);
        } else {
            tvModel.setText(R.string.m113直流);
        }

        int connectors = item.getConnectors();
        // Only exactly one connector counts as single gun. Any other count, including 0, shows the
        // double-gun label.
        if (connectors == 1) {
            tvGunNum.setText(R.string.m114单枪);
        } else {
            tvGunNum.setText(R.string.m115双枪);
        }
        // get returns null for an unknown charger, so the next line defaults it to gun 1.
        Integer gundId = gunIds.get(item.getChargeId());
        gundId = gundId == null ? 1 : gundId;

        // Only 1 shows gun A; any other stored value, for example 2, shows gun B.
        if (gundId == 1) {
            tvCurrentGun.setText(R.string.m110A枪);
        } else {
            tvCurrentGun.setText(R.string.m111B枪);
        }

        item.getStatus();
        // This issues one network request and shows the loading dialog on every bind, so scrolling
        // or notifyDataSetChanged fires a request per visible row. The views are only updated when
        // the response arrives, and only if the holder still shows the same charger and gun.
        getStatusById(item.getChargeId(), gundId, ivSwitch, tvStatus, ivStatus);
        // Reports taps on the gun-selection area through the adapter's child click callback.
        helper.addOnClickListener(R.id.view_select_gun);
    }

    /**
     * A status with no matching case leaves the three views as an earlier bind set them. A null
     * status throws on the String switch; in this class that only happens inside the try block in
     * success.
     */
    private void setStatus(String status, ImageView ivSwitch, TextView tvStatus, ImageView ivStatus) {

        switch (status) {
            case "Available":
                tvStatus.setText(R.string.m117空闲);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Charging":
                tvStatus.setText(R.string.m118充电中);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                ivSwitch.setImageResource(R.drawable.smarthome_on);
                break;
            case "Unavailable":
                tvStatus.setText(R.string.m122不可用);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Faulted":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            // "Reserved" shows the same text and icons as "Faulted".
            case "Reserved":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Preparing":
                tvStatus.setText(R.string.m119准备中);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "work":
                tvStatus.setText(R.string.m126已经工作过);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "expiry":
                tvStatus.setText(R.string.m124已经注销);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            // "SuspendedEV" shows the same text and icons as "Faulted".
            case "SuspendedEV":
                tvStatus.setText(R.string.m121故障);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Finishing":
                tvStatus.setText(R.string.m120充电结束);
                ivStatus.setImageResource(R.drawable.charger_status_on);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;
            case "Accepted":
                tvStatus.setText(R.string.m125启用中);
                ivStatus.setImageResource(R.drawable.charger_status_off);
                ivSwitch.setImageResource(R.drawable.smarthome_off);
                break;

        }
    }

    /**
     * Returns the map field itself, so a caller's changes to it affect later binds.
     */
    public Map<String, Integer> getGunIds() {
        return gunIds;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just this charger's, and each rebind
     * sends its own status request.
     */
    public void setGunIds(String chargingId, int gunId) {
        this.gunIds.put(chargingId, gunId);
        notifyDataSetChanged();
    }

    /**
     * 查询充电枪状态
     */
    private void getStatusById(String chargingId, int connectorId, final ImageView ivSwitch, final TextView tvStatus,
                               final ImageView ivStatus) {
        // The dialog is dismissed only in success.
        Mydialog.Show(mContext);
        // For example, charger "C1" on gun 2 gives "C1_2". A recycled holder rebound to another
        // charger gets a new tag, so the late response for the old charger fails the check in
        // success.
        final String requestTag = chargingId + "_" + connectorId;
        tvStatus.setTag(R.id.tv_status, requestTag);
        Map<String, Object> jsonMap = new HashMap<>();
        // The request body carries the charger serial, the connector number, the current user id
        // and the app language.
        jsonMap.put("sn", chargingId);
        jsonMap.put("connectorId", connectorId);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("lan", MyUtils.smarthomeGetLanguage(mContext));

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetChargingGunNew(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only code 0 updates the views; any other code leaves them as they were.
                    if (code == 0) {
                        Gson gson = new Gson();
                        GunBean gunBean = gson.fromJson(json, GunBean.class);
                        // The tag comparison drops responses whose holder now shows a different
                        // charger or gun.
                        if (gunBean != null && requestTag.equals(tvStatus.getTag(R.id.tv_status))) {
                            String status = gunBean.getData().getStatus();
                            setStatus(status, ivSwitch, tvStatus, ivStatus);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

}
