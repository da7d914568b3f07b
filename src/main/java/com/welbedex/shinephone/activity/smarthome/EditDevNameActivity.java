package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.eventbus.DevEditNameBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.sdk.TuyaDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renames a cloud device (first in the cloud, then on the server) or one gang of a panel switch
 * (on the server only). A device rename returns the new name as "reName".
 */
public class EditDevNameActivity extends DemoBase {

    private EditText etNameValue;
    private String name;
    private String devType;
    private String devId;
    /** Gang of a panel switch, 0 when the whole device is renamed. */
    private int switchId;
    private TuyaDevice mTuyaDevice;

    /**
     * Renames the whole device; switchId stays 0. The new name comes back to the caller under
     * "reName" with requestCode.
     */
    public static void startEditDevNameActivity(int requestCode, Activity activity, String name, String devType, String devId) {
        Intent intent = new Intent(activity, EditDevNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("devType", devType);
        intent.putExtra("devId", devId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Renames one gang. Only a switchId above 0 takes the server-only path; 0 or a negative value
     * renames the whole device in the cloud. No result reaches the caller.
     */
    public static void startEditNameActivity(Activity activity, String name, String devType, String devId, int switchId) {
        Intent intent = new Intent(activity, EditDevNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("devType", devType);
        intent.putExtra("devId", devId);
        intent.putExtra("switchId", switchId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dev_name);
        name = getIntent().getStringExtra("name");
        devType = getIntent().getStringExtra("devType");
        devId = getIntent().getStringExtra("devId");
        switchId = getIntent().getIntExtra("switchId", 0);
        initViews();
    }

    private void initViews() {
        View headerView = findViewById(R.id.headerView);
        ((TextView) headerView.findViewById(R.id.tvTitle)).setText(R.string.m设备名称);
        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setText(R.string.m182保存);
        tvRight.setOnClickListener(v -> save());
        etNameValue = findViewById(R.id.etNameValue);
        if (!TextUtils.isEmpty(name)) {
            etNameValue.setText(name);
            etNameValue.setSelection(name.length());
        }
        findViewById(R.id.ivDelete).setOnClickListener(v -> etNameValue.setText(""));
    }

    private void save() {
        // The name is trimmed, and blank input is refused before any request is made.
        final String reName = etNameValue.getText().toString().trim();
        if (TextUtils.isEmpty(reName)) {
            T.make(R.string.不能为空, this);
            return;
        }
        // A gang name is kept only on the server, so the cloud is skipped.
        if (switchId > 0) {
            Map<String, Object> jsonMap = new LinkedHashMap<>();
            jsonMap.put("devId", devId);
            jsonMap.put("switchId", switchId);
            jsonMap.put("name", reName);
            jsonMap.put("lan", getLanguage());
            postName(SmartHomeUrlUtil.postPanelRename(), jsonMap, reName);
            return;
        }
        // The cloud keeps the device name too; the server is told only once the cloud took it.
        Mydialog.Show(this);
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.renameDevice(reName, new IControlCallback() {
            @Override
            public void onError(String code, String error) {
                // When the cloud rejects the name the server is never called, so both keep the old
                // name.
                Mydialog.Dismiss();
                T.make(R.string.m修改失败, EditDevNameActivity.this);
            }

            @Override
            public void onSuccess() {
                Map<String, Object> jsonMap = new LinkedHashMap<>();
                jsonMap.put("devId", devId);
                jsonMap.put("devType", devType);
                jsonMap.put("name", reName);
                jsonMap.put("lan", getLanguage());
                // "switch" goes to the panel-name endpoint. Any other type, null included, goes to
                // the device endpoint.
                String url = "switch".equals(devType) ? SmartHomeUrlUtil.postRequestEditPanelName() : SmartHomeUrlUtil.postRequestEditDevName();
                postName(url, jsonMap, reName);
            }
        });
    }

    private void postName(String url, Map<String, Object> jsonMap, final String reName) {
        Mydialog.Show(this);
        PostUtil.postJson(url, SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    // Only code 0 counts as success. A body that is not JSON or has no "code"
                    // lands in the catch and shows failure.
                    int code = new JSONObject(json).getInt("code");
                    if (code == 0) {
                        T.make(R.string.修改成功, EditDevNameActivity.this);
                        // Only a whole-device rename is announced on EventBus.
                        if (switchId == 0) {
                            DevEditNameBean bean = new DevEditNameBean();
                            bean.setDevId(devId);
                            bean.setName(reName);
                            EventBus.getDefault().post(bean);
                        }
                        Intent data = new Intent();
                        data.putExtra("reName", reName);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        T.make(R.string.m修改失败, EditDevNameActivity.this);
                    }
                } catch (JSONException e) {
                    T.make(R.string.m修改失败, EditDevNameActivity.this);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
                T.make(R.string.m修改失败, EditDevNameActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handle exists only if the cloud path ran.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
    }
}
