package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 添加充电桩：先在充电桩平台绑定，再加入房间
 */
public class AddChargingActivity extends DemoBase {

    private EditText mEtChargingId;
    private int mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_charging);
        // -1 means no room. roomId is then left out of the request.
        mRoomId = getIntent().getIntExtra("roomId", -1);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m充电桩));
        mEtChargingId = findViewById(R.id.etChargingId);
        findViewById(R.id.btnOk).setOnClickListener(v -> addCharging());
    }

    private void addCharging() {
        // While Cons.isflag is set, shows m7 and sends nothing.
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        // Stops when isEmpty reports the serial field.
        if (isEmpty(mEtChargingId)) {
            return;
        }
        String sn = mEtChargingId.getText().toString().trim();
        // LinkedHashMap keeps the JSON keys in insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sn", sn);
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("lan", getLanguage());
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAddCharging(), SmartHomeUtil.mapToJsonString(map), new PostJsonListener() {
            @Override
            public void success(String json) {
                if (isOk(json)) {
                    // Two steps: the charger is added to a room only after the first request
                    // returns code 0.
                    addChargerToRoom(sn);
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    private void addChargerToRoom(String sn) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("devId", sn);
        if (mRoomId != -1) {
            map.put("roomId", mRoomId);
        }
        // The shared room endpoint receives the ADDCHARGER action pair alongside the ids.
        map.put(SmartHomeActionEnum.ADDCHARGER.getKey(), SmartHomeActionEnum.ADDCHARGER.getValue());
        map.put("lan", getLanguage());
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), SmartHomeUtil.mapToJsonString(map), new PostJsonListener() {
            @Override
            public void success(String json) {
                if (isOk(json)) {
                    toast(R.string.添加成功);
                    DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                    // Same type 2 that AddDeviceECActivity posts after adding a device. devId is
                    // the serial entered here.
                    msg.setType(2);
                    msg.setDevType("charger");
                    msg.setDevId(sn);
                    EventBus.getDefault().post(msg);
                    finish();
                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * code为0时成功，否则提示服务器返回的信息
     */
    private boolean isOk(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing code defaults to -1 and counts as failure.
            if (object.optInt("code", -1) == 0) {
                return true;
            }
            // The server's text for a failure is read from "data", not "msg".
            toast(object.optString("data"));
        } catch (Exception e) {
            // Unparsable JSON returns false without a toast.
            e.printStackTrace();
        }
        return false;
    }
}
