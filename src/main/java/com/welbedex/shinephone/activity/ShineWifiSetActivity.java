package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Sets up a datalogger's wireless network: sends the network name and password for the serial.
 * Extras (from MyControl.configWifiServer): "sn", "type", "deviceType" and "jumpType"; jumpType
 * "1" (and "2", the same after the location permission was granted) is the registration flow,
 * which logs in once the datalogger has its network.
 */
public class ShineWifiSetActivity extends DemoBase {

    private EditText mEtSn;
    private EditText mEtSsid;
    private EditText mEtWifiPwd;
    private String mJumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shine_wifi_set);
        View header = findViewById(R.id.headerView);
        setHeaderTitle(header, getString(R.string.m239配置WIFI采集器));
        setHeaderImage(header, -1, Position.LEFT, v -> finish());
        mEtSn = findViewById(R.id.etSn);
        mEtSsid = findViewById(R.id.etSsid);
        mEtWifiPwd = findViewById(R.id.etWifiPwd);
        // Null when the extra is absent. That takes the plain path: finish after success.
        mJumpType = getIntent().getStringExtra("jumpType");
        String sn = getIntent().getStringExtra("sn");
        // A passed-in serial is only prefilled and stays editable. What gets sent is the field's
        // text.
        if (!TextUtils.isEmpty(sn)) {
            mEtSn.setText(sn);
        }
        findViewById(R.id.btnSend).setOnClickListener(v -> sendWifi());
    }

    private void sendWifi() {
        final String sn = mEtSn.getText().toString().trim();
        final String ssid = mEtSsid.getText().toString().trim();
        // Not trimmed, unlike the serial and the network name, so leading or trailing spaces are
        // sent as typed.
        final String pwd = mEtWifiPwd.getText().toString();
        if (TextUtils.isEmpty(sn)) {
            toast(R.string.dataloggers_add_no_number);
            return;
        }
        if (TextUtils.isEmpty(ssid)) {
            toast(R.string.shinewifi_ssid_blank);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast(R.string.ahtool_wifipwd_blank);
            return;
        }
        Mydialog.Show(this, "");
        PostUtil.post(Urlsutil.postSetDatalogWifi(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("datalogSn", sn);
                params.put("ssid", ssid);
                params.put("wifiPassword", pwd);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optInt("result") == 1) {
                        toast(R.string.m设置成功);
                        // Registration flow: logs in with the credentials RegisterV2Activity
                        // stored in Cons.regMap. This screen is not finished here.
                        if ("1".equals(mJumpType) || "2".equals(mJumpType)) {
                            MyControl.autoLogin(ShineWifiSetActivity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                        } else {
                            finish();
                        }
                    } else if ("506".equals(jsonObject.optString("msg"))) {
                        toast(R.string.dataloggers_add_no_exist);
                    } else {
                        toast(R.string.all_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                // Transport errors just close the dialog and leave the form as typed.
                Mydialog.Dismiss();
            }
        });
    }
}
