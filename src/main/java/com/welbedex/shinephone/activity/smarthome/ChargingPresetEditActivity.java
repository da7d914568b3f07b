package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.FreshTimingMsg;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.NumberPicker;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the preset of a charger's gun: charge for an amount of money, an amount of energy (kWh) or
 * a time (hours and minutes). The charger screen reloads when it is saved.
 */
public class ChargingPresetEditActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tv_preset_type)
    TextView tvType;
    @BindView(R.id.ll_ele_money)
    LinearLayout llEleMoney;
    @BindView(R.id.et_input_sn)
    EditText etValue;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.np_hour)
    NumberPicker npHour;
    @BindView(R.id.np_minute)
    NumberPicker npMinute;

    private String sn;
    private int connectorId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_preset_edit);
        ButterKnife.bind(this);
        sn = getIntent().getStringExtra("sn");
        // connectorId defaults to 1. A missing type is treated as "money", as is any unknown one
        // in the switch.
        connectorId = getIntent().getIntExtra("connectorId", 1);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "money";
        }
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m预设充电));
        // With hours 0–23 and minutes 0–59, the longest time preset is 23:59.
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // "time" hides the amount input. "energy" and every other type hide the time pickers. Only
        // "energy" sets the kWh hint.
        switch (type) {
            case "time":
                tvType.setText(R.string.m按时间);
                MyUtils.hideAllView(View.GONE, llEleMoney);
                break;
            case "energy":
                tvType.setText(R.string.m按电量);
                etValue.setHint("kWh");
                MyUtils.hideAllView(View.GONE, llTime);
                break;
            default:
                tvType.setText(R.string.m按金额);
                MyUtils.hideAllView(View.GONE, llTime);
                break;
        }
    }

    @OnClick({R.id.btConfirm})
    public void onClickListener(View view) {
        String value;
        if ("time".equals(type)) {
            // 00:00 is rejected, so a time preset is at least one minute.
            if (npHour.getValue() == 0 && npMinute.getValue() == 0) {
                T.make(R.string.m请输入正确的值, this);
                return;
            }
            // Locale.ENGLISH keeps ASCII digits. For example, 1 h 5 min gives "01:05".
            value = String.format(Locale.ENGLISH, "%02d:%02d", npHour.getValue(), npMinute.getValue());
        } else {
            // Money and energy values are sent as the trimmed text typed, not the parsed number.
            // Parsing only checks that the text is a positive number; empty or unparsable text
            // counts as 0 and is rejected.
            value = etValue.getText().toString().trim();
            double amount;
            try {
                amount = TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                T.make(R.string.m请输入正确的值, this);
                return;
            }
        }
        save(value);
    }

    private void save(String value) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        // The preset kind goes as cKey and the value as cValue. sn and connectorId come from the
        // intent.
        jsonMap.put("sn", sn);
        jsonMap.put("connectorId", connectorId);
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("cKey", type);
        jsonMap.put("cValue", value);
        jsonMap.put("lan", getLanguage());
        PostUtil.postJson(SmartHomeUrlUtil.postUpdateChargingReservelist(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    // Only code 0 counts as success. FreshTimingMsg then makes the charger screen
                    // reload, and this screen closes. Any other code or an unparsable reply leaves
                    // it open for another try.
                    if (new JSONObject(json).getInt("code") == 0) {
                        EventBus.getDefault().post(new FreshTimingMsg());
                        toast(R.string.all_success);
                        finish();
                    } else {
                        toast(R.string.all_failed);
                    }
                } catch (JSONException e) {
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                // The progress dialog is dismissed on this path too, so a failed request does not
                // leave it showing.
                Mydialog.Dismiss();
                toast(R.string.all_failed);
            }
        });
    }
}
