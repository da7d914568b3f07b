/*
 * A registration screen that binds a datalogger using a serial number and a check code, which are
 * typed in or filled from a QR scan (request 105). The scan fills both fields and submits at once.
 * The isLogin intent extra picks the header buttons and one of two server requests. On the login
 * path, a successful add stores the returned type and device type and passes them to
 * MyUtils.configWifi with mode "1". On the other path, AddToSetWifi fetches the datalogger info
 * and calls configWifiServer with mode "3". Permission request 11005 reuses the stored type fields
 * with mode "2".
 */
package com.welbedex.shinephone.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 注册时添加采集器
 */
public class RegisterAddlloggerV2Activity extends DemoBase {
    /**
     * ButterKnife binding handle. It is created in onCreate and released in onDestroy, so the
     * bound view fields are not kept past the activity's life.
     */
    private Unbinder bind;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.et_input_sn)
    EditText etInputSn;
    @BindView(R.id.et_component_power)
    EditText etComponentPower;
    /**
     * Read from the launching intent and sent only on the isLogin path; the other path takes the
     * plant id from Cons.plant instead.
     */
    private String userId;
    private String plantId;
    /**
     * Defaults to true when the extra is absent. It chooses both the header buttons (skip versus
     * back) and which add endpoint is called.
     */
    private boolean isLogin = true;
    /**
     * Set from a successful add response on the login path and read again in onPermissionsGranted.
     * Until then they hold 0 and null.
     */
    private int addDataloggerType;
    private String addDataloggerDeviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_add_dataloggers);
        // Binding must come before initViews, which uses the bound views. initIntent runs after
        // initViews so its visibility changes override the defaults set there.
        bind = ButterKnife.bind(this);
        initViews();
        initIntent();
    }

    private void initIntent() {

        // getStringExtra returns null for a missing extra, and these values go into the request
        // map as they are.
        plantId = getIntent().getStringExtra("plantId");
        userId = getIntent().getStringExtra("userId");
        isLogin = getIntent().getBooleanExtra("isLogin", true);
        // Example: with isLogin false, tvRight becomes INVISIBLE (it still takes up layout space)
        // and the back arrow ivLeft is shown.
        if (!isLogin) { // 隐藏跳过，显示返回
            MyUtils.hideAllView(View.INVISIBLE, tvRight);
            MyUtils.showAllView(ivLeft);
        }

    }

    private void initViews() {

        tvTitle.setText(R.string.Register_add_collector);
        // The back arrow is hidden by default; only the non-login flow makes it visible.
        ivLeft.setVisibility(View.INVISIBLE);
        tvRight.setText(R.string.m504跳过);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * One handler for the four listed ids; clicks on other views are not routed here.
     */
    @OnClick({R.id.btnNext, R.id.ivLeft, R.id.ll_scan, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight: //注册添加采集器跳过
                // Skip does not add a logger; it logs in with the user name and password stored
                // during registration.
                MyControl.autoLogin(this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_scan:
                //二维码扫码
                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                // With CLEAR_TOP, if a scanner activity is already in the task, the activities
                // above it are closed and the intent goes to that instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 105 must match the case in onActivityResult that reads the scan
                // result.
                startActivityForResult(intent, 105);

                break;
            case R.id.btnNext:
                toConfigDataLogCheck();
                break;
            default:
        }
    }

    //新增采集器
    private void toConfigDataLogCheck() {
        // This branch only shows a message; execution still goes on to validation and the request.
        if (Cons.isflag) {
            if (!Constant.isOss2Server) {
                toast(R.string.m7);
            }
        }
        String sn = etInputSn.getText().toString().trim();
        String component = etComponentPower.getText().toString().trim();
        // Both trimmed fields are required. If either is empty, a message is shown and no dialog
        // or request is started.
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(component)) {
            toast(R.string.datalogcheck_check_no_verification);
            return;
        }
        // The progress dialog is shown before either request; the success callbacks dismiss it.
        Mydialog.Show(this, "");
        if (isLogin) {
            // The login endpoint expects the keys dataLogSN and checkCode, while the other
            // endpoint expects datalogSN and validCode. Keep each map matched to its own URL.
            PostUtil.post(Urlsutil.postAddDataLogger(), new PostUtil.postListener() {
                @Override
                @SuppressLint("DefaultLocale")
                public void Params(Map<String, String> map) {
                    // The fields are read again when the parameters are built, trimmed the same
                    // way as in the check above.
                    map.put("dataLogSN", etInputSn.getText().toString().trim());
                    map.put("checkCode", etComponentPower.getText().toString().trim());
                    map.put("userId", userId);
                    map.put("plantId", plantId);
                }

                @Override
                public void success(String response) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
                        // Both success "true" and msg "200" are needed. If success is true but msg
                        // is any other value, the dialog is dismissed and nothing more happens.
                        if (jsonObject.opt("success").toString().equals("true")) {
                            if (msg.equals("200")) {
                                toast(R.string.添加成功);
                                addDataloggerType = jsonObject.getInt("type");
                                addDataloggerDeviceType = jsonObject.getString("datalogType");
                                // The returned type and datalogType, the mode "1" and the serial
                                // go to configWifi. Its boolean result decides whether this screen
                                // moves on: for example, false with isLogin true leads to an
                                // auto-login with the registration credentials.
                                boolean flag = MyUtils.configWifi(RegisterAddlloggerV2Activity.this, addDataloggerType, addDataloggerDeviceType, "1", etInputSn.getText().toString().trim());

                                if (!flag) {
                                    if (isLogin) {
                                        MyControl.autoLogin(RegisterAddlloggerV2Activity.this, Cons.regMap.getRegUserName(), Cons.regMap.getRegPassword());
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        } else {//失败
                            // Failure codes 501 to 507 and 701 each map to a message string; any
                            // other code shows nothing.
                            switch (msg) {
                                case "501":
                                    T.make(R.string.serviceerror, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "502":
                                    T.make(R.string.dataloggers_add_no_jurisdiction, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "503":
                                    T.make(R.string.dataloggers_add_no_number, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "504":
                                    T.make(R.string.dataloggers_add_no_v, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "505":
                                    T.make(R.string.dataloggers_add_no_full, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "506":
                                    T.make(R.string.dataloggers_add_no_exist, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "507":
                                    T.make(R.string.dataloggers_add_no_matching, RegisterAddlloggerV2Activity.this);
                                    break;
                                case "701":
                                    T.make(R.string.m7, RegisterAddlloggerV2Activity.this);
                                    break;
                                default:
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {
                    // A transport failure shows the generic service error string.
                    T.make(R.string.serviceerror, RegisterAddlloggerV2Activity.this);
                }
            });

        } else {
            // Non-login path: the plant id comes from Cons.plant, not from the intent's plantId.
            PostUtil.post(new Urlsutil().addDatalog, new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> map) {
                    map.put("plantId", Cons.plant);
                    map.put("datalogSN", etInputSn.getText().toString().trim());
                    map.put("validCode", etComponentPower.getText().toString().trim());
                }

                @Override
                public void success(String response) {
                    Mydialog.Dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // get throws JSONException when a key is missing; the catch below logs it.
                        if (jsonObject.get("success").toString().equals("true")) {// 成功
                            if (jsonObject.get("msg").toString().equals("200")) {
                                toast(R.string.all_success_reminder);
                                String url = new Urlsutil().getDatalogInfo + "&datalogSn=" + etInputSn.getText().toString().trim();
                                // After a successful add, the datalogger info is looked up by
                                // serial to start Wi-Fi configuration with mode "3".
                                AddToSetWifi(etInputSn.getText().toString().trim(), jsonObject);
                            }
                        } else {
                            // Same code-to-message mapping as the login path, shown through toast;
                            // codes not listed produce no message.
                            String msg = jsonObject.get("msg").toString();
                            if (msg.equals("501")) {
                                toast(R.string.serviceerror);
                            } else if (msg.equals("502")) {
                                toast(R.string.dataloggers_add_no_jurisdiction);
                            } else if (msg.equals("503")) {
                                toast(R.string.dataloggers_add_no_number);
                            } else if (msg.equals("504")) {
                                toast(R.string.dataloggers_add_no_v);
                            } else if (msg.equals("505")) {
                                toast(R.string.dataloggers_add_no_full);
                            } else if (msg.equals("506")) {
                                toast(R.string.dataloggers_add_no_exist);
                            } else if (msg.equals("507")) {
                                toast(R.string.dataloggers_add_no_matching);
                            } else if (msg.equals("701")) {
                                toast(R.string.m7);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void LoginError(String str) {
                    T.make(R.string.serviceerror, RegisterAddlloggerV2Activity.this);
                }
            });
        }

    }

    /**
     * Sends a GET with datalogSn set to sn. Only when result equals 1 does it read obj.type and
     * obj.deviceType and pass them, with mode "3", to configWifiServer. Other results, parse
     * errors and transport failures produce no message.
     */
    public void AddToSetWifi(String sn, JSONObject jsonObject1) throws JSONException {
        GetUtil.getParams(new Urlsutil().getDatalogInfoNew, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> wifimap) {
                wifimap.put("datalogSn", sn);
            }

            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws when "result" is missing, which ends in the catch below with
                    // no configuration.
                    if (jsonObject.getInt("result") == 1) {
                        JSONObject jo = jsonObject.getJSONObject("obj");
                        int type = jo.getInt("type");
                        String wifiType = jo.getString("deviceType");
                        MyControl.configWifiServer(RegisterAddlloggerV2Activity.this, type, wifiType, "3", sn);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String str) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results that come back without a data intent are ignored for every request code.
        if (data != null) {
            switch (requestCode) {
                case 105: //二维码扫码添加采集器
                    if (resultCode == RESULT_OK) {
                        // The scanner returns the scanned text under the key "result".
                        String result = data.getExtras().getString("result");
                        System.out.println("result=" + result);
                        // An empty scan is reported with the same message used for a missing
                        // serial number.
                        if (TextUtils.isEmpty(result)) {
                            toast(R.string.dataloggers_add_no_number);
                            return;
                        } else {
                            if (result.equals("")) {
                            } else {
                                etInputSn.setText(result);

                                // The check code is derived from the scanned serial by
                                // AppUtils.validateWebbox. The form is then submitted right away,
                                // just as if Next had been tapped.
                                String componentPower = AppUtils.validateWebbox(result);
                                etComponentPower.setText(componentPower);
                                toConfigDataLogCheck();
                            }
                        }
                    }
                    break;
            }
        }
        // super is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For request 11005, both location permissions are checked again before configuring, so a
        // partial grant does nothing. Configuration then uses mode "2" with the type fields stored
        // by the last successful add.
        switch (requestCode) {
            case 11005:
                final String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(this, locationPerms)) {
                    MyControl.configWifiServer(this, addDataloggerType, addDataloggerDeviceType, "2", etInputSn.getText().toString().trim());
                }
                break;
            default:
        }
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity, and the event is still passed on to super, whose result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
