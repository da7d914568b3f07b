/*
 * Links a QQ or WeChat sign-in, whose uid and name arrive in the launching intent, to a server
 * account. It does this either by registering a phone number verified with an SMS code or by
 * binding an existing user name and password. Both paths first ask a lookup endpoint which server
 * holds the name, trying the default host with a 6 s timeout and then the China host once with 10
 * s, and store the returned address in SqliteUtil and Urlsutil so later requests go there. The
 * phone path ends in registerByCountry, fetching the country's server first when the lookup finds
 * no match, and the user path ends in bindUserReal. Each success finishes in login(), and the
 * send-code button runs a 180-second countdown driven by handler message 102.
 */
package com.welbedex.shinephone.activity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class QXBindActivity extends DemoBase {

    @BindView(R.id.etAreaCode)
    EditText mEtAreaCode;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.btnSendCode)
    Button mBtnSendCode;
    @BindView(R.id.etVCode)
    EditText mEtVCode;
    @BindView(R.id.btnOk)
    Button mBtnOk;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.btnUser)
    Button mBtnUser;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.llPhoneContainer)
    LinearLayout mLlPhoneContainer;
    @BindView(R.id.llUserContainer)
    LinearLayout mLlUserContainer;
    @BindView(R.id.headerView)
    View headerView;

    /**
     * Platform user id from the intent, sent as "uid" in the bind, login and register requests.
     */
    private String mUid;
    private String mName;
    /**
     * 1 for QQ and 2 for WeChat, set in initIntent; it stays 0 for any other platform, and login
     * maps it back to Constant.platform.
     */
    private int mType;
    public static final String LOGIN_PLATFORM = "login_platform";
    public static final String LOGIN_UID = "uid";
    public static final String LOGIN_NAME = "name";
    /**
     * Captured only in sendVCode, so registerPhone refuses to run until a code has been requested.
     */
    private String phone;
    /**
     * Code returned by the server; sendVCode clears it first, so an earlier code cannot match
     * after a new request.
     */
    private String vCode;
    /**
     * Area code as sent to the server, with every '+' and leading '0' removed by sendVCode.
     */
    private String areaCode;
    public final String PWD_NOTE = "随机密码已通过短信发送,请注意查收并妥善保管.";
    /**
     * Ordinal of the SHARE_MEDIA passed by actionStart, or -1 when the extra is absent.
     */
    private int mPlatform = -1;
    private boolean canClick = true;
    private final int TOTAL_TIME = 180;
    /**
     * Seconds left on the send-code countdown; handler message 102 decrements it and
     * showBeforeButton resets it to TOTAL_TIME.
     */
    private int TIME_COUNT = TOTAL_TIME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxbind);
        // Binding must come before the init calls, because each of them reads the bound views.
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
        initView();
        initListener();
    }

    private void initHeaderView() {
        setHeaderTitle(headerView,"绑定");
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
    }

    private void initView() {
        mEtAreaCode.setText(MyControl.getCountryAndPhoneCodeByCountryCode(this, 2));
    }

    private void initListener() {
        // Shows one form and hides the other with INVISIBLE, so the hidden container keeps its
        // layout space.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button1:
                    MyUtils.showAllView(mLlPhoneContainer);
                    MyUtils.hideAllView(View.INVISIBLE, mLlUserContainer);
                    break;
                case R.id.radio_button2:
                    MyUtils.showAllView(mLlUserContainer);
                    MyUtils.hideAllView(View.INVISIBLE, mLlPhoneContainer);
                    break;
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        mUid = intent.getStringExtra(LOGIN_UID);
        mName = intent.getStringExtra(LOGIN_NAME);
        mPlatform = intent.getIntExtra(LOGIN_PLATFORM, -1);
        // Compares ordinals because actionStart stores the enum as its ordinal int; any other
        // platform leaves mType at 0.
        if (mPlatform == SHARE_MEDIA.QQ.ordinal()) {
            mType = 1;
        } else if (mPlatform == SHARE_MEDIA.WEIXIN.ordinal()) {
            mType = 2;
        }
    }

    /**
     * @param platform {@link SHARE_MEDIA#QQ}or {@link SHARE_MEDIA#WEIXIN}
     */
    public static void actionStart(Activity act, SHARE_MEDIA platform, Map<String, String> data) {
        // data must hold "uid" and "name"; a missing key just yields a null extra, which is then
        // sent as-is in the requests.
        Intent intent = new Intent(act, QXBindActivity.class);
        intent.putExtra(LOGIN_UID, data.get("uid"));
        intent.putExtra(LOGIN_NAME, data.get("name"));
        intent.putExtra(LOGIN_PLATFORM, platform.ordinal());
        act.startActivity(intent);
    }

    @OnClick({R.id.btnSendCode, R.id.btnOk, R.id.btnUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSendCode:
                sendVCode();
                break;
            case R.id.btnOk:
                registerPhone();
                break;
            case R.id.btnUser:
                //绑定已有账号
                String userName = String.valueOf(mEtUserName.getText()).trim();
                if (TextUtils.isEmpty(userName)) {
                    toast(R.string.login_no_user);
                    return;
                }
                String pwd = String.valueOf(mEtPwd.getText()).trim();
                if (TextUtils.isEmpty(pwd)) {
                    toast(R.string.login_no_pwd);
                    return;
                }
                // 第一步查找域名
                SqliteUtil.url(Urlsutil.url_host);
                Urlsutil.setUrl_Full(Urlsutil.url_host);
                // false selects the bind-existing-account branch, and true allows one retry
                // against the China host.
                getPhoneOrUserUrl(false, true, userName, 6000);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定已有账号
     */
    private void bindUserReal() {
        // The password is hashed with MD5andKL.encryptPassword before posting. A result of 1 goes
        // on to login(), 3 shows the login error and 2 or any other value shows a generic failure.
        // A JSON parse error is only printed.
        Mydialog.Show(this);
        PostUtil.post(new Urlsutil().postQXBindUser, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("uid", mUid);
                params.put("type", String.valueOf(mType));
                params.put("username", String.valueOf(mEtUserName.getText()).trim());
                params.put("password", MD5andKL.encryptPassword(String.valueOf(mEtPwd.getText()).trim()));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        login();
                    }else{
                        switch (result) {
                            case 2:
                                toast(R.string.all_failed);
                                break;
                            case 3:
                                toast(R.string.all_login_error);
                                break;
                            default:
                                toast(R.string.all_failed);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
            }
        });
    }

    /**
     * Posts the uid and type to the QX login endpoint and hands the whole response to
     * MyUtils.serverLoginParse.
     */
    private void login() {
        Mydialog.Show(this);
        PostUtil.post(new Urlsutil().postQXLogin, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("uid", mUid);
                params.put("type", String.valueOf(mType));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject data = new JSONObject(json);
                    JSONObject back = data.getJSONObject("back");
                    boolean success = back.optBoolean("success");
                    /**保存QQ或微信登陆的信息*/
                    switch (mType) {
                        case 1:
                            Constant.platform = SHARE_MEDIA.QQ;
                            break;
                        case 2:
                            Constant.platform = SHARE_MEDIA.WEIXIN;
                            break;
                    }
                    if (success) {
                        JSONObject jsonObject2 = back.getJSONObject("user");
                        String username = jsonObject2.opt("accountName").toString();
                        jsonObject2.opt("password").toString();
                        // Passes accountName with an empty password, so serverLoginParse works
                        // from the response JSON rather than stored credentials.
                        MyUtils.serverLoginParse(json, username, "", QXBindActivity.this, new OnViewEnableListener() {
                            @Override
                            public void onViewEnable() {
                                super.onViewEnable();
                            }
                        },0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
            }
        });
    }

    private void sendVCode() {
        vCode = "";
        // Nothing is sent when the DemoBase check on the area-code and phone fields fails.
        if (isEmpty(mEtAreaCode,mEtPhone)) {
            return;
        }

        phone = mEtPhone.getText().toString().trim();
        areaCode = mEtAreaCode.getText().toString().trim();
        // For example, "+0086" becomes "0086" after the '+' removal and "86" after the zero loop.
        // A result that is empty or longer than 5 characters is rejected.
        while (areaCode.startsWith("+")) {
            areaCode = areaCode.replace("+", "");
        }
        // 去掉区号前面的0
        while (areaCode.startsWith("0")) {
            areaCode = areaCode.substring(1);
        }
        if (TextUtils.isEmpty(areaCode) || areaCode.length() > 5) {
            toast(R.string.m27);
            return;
        }
        // The countdown starts before the request, whatever its outcome, and the disabled button
        // blocks a second send until it ends.
        showAfterButton();
        // Language index 0 sends the code through the China host; every other value uses the
        // default host.
        if (getLanguage() == 0) {
            SqliteUtil.url(Urlsutil.url_cn_host);
            Urlsutil.setUrl_Full(Urlsutil.url_cn_host);
        } else {
            SqliteUtil.url(Urlsutil.url_host);
            Urlsutil.setUrl_Full(Urlsutil.url_host);
        }
        PostUtil.post(new Urlsutil().postValPhoneOrEmail, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("type", "1");
                // The content is the cleaned area code joined to the phone number, for example
                // "86" + "13800000000".
                map.put("content", areaCode + phone);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        vCode = jsonObject.getJSONObject("obj").getString("validate");
                        toast(R.string.all_success);
                    } else {
                        // Any result other than 1 becomes the message code, and mHandler shows it
                        // in a failure dialog on the main thread.
                        mHandler.sendEmptyMessage(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
                LogUtil.i("error: " + errorMsg);
            }
        });
    }

    /**
     * Each call disables and recolours the button only once, shows the remaining seconds and
     * schedules message 102 after 1 s. Handler 102 decrements TIME_COUNT and calls back here, so
     * the button shows 180, 179 and so on down to 1 before showBeforeButton restores it.
     */
    private void showAfterButton() {
        if (mBtnSendCode.isEnabled()) {
            mBtnSendCode.setEnabled(false);
            mBtnSendCode.setBackgroundColor(getResources().getColor(R.color.note_bg_white));
        }
        mBtnSendCode.setText(TIME_COUNT + getString(R.string.WifiNewtoolAct_time_s));
        handler.sendEmptyMessageDelayed(102, 1000);
    }

    private void showBeforeButton() {
        mBtnSendCode.setEnabled(true);
        mBtnSendCode.setBackgroundColor(getResources().getColor(R.color.btn_top));
        TIME_COUNT = TOTAL_TIME;
        mBtnSendCode.setText(R.string.m23);
    }

    /**
     * The code is checked locally against vCode; the server is contacted only after the stored
     * phone, the field and the code all pass.
     */
    private void registerPhone() {
        String code = mEtVCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(String.valueOf(mEtPhone.getText()))) {
            toast(R.string.m18);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast(R.string.m21);
            return;
        }
        if (!code.equals(vCode)) {
            toast(R.string.m22);
            return;
        }
        // 第一步查找域名
        SqliteUtil.url(Urlsutil.url_host);
        Urlsutil.setUrl_Full(Urlsutil.url_host);
        getPhoneOrUserUrl(true, true, phone, 6000);
    }

    /**
     * Looks up the server for userName and stores the returned address before either branch
     * continues. isAgain allows one retry, and time is the request timeout in milliseconds.
     */
    private void getPhoneOrUserUrl(boolean isPhone, boolean isAgain, String userName, int time) {
        Mydialog.Show(this);
        PostUtil.postTimeOut(new Urlsutil().postUserServerUrlTwo, time, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", userName);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // "success" is compared as a string, so both a JSON boolean and the text
                    // "true" are accepted.
                    String success = jsonObject.get("success").toString();
                    String country = MyControl.getCountryAndPhoneCodeByCountryCode(QXBindActivity.this, 1);

                    if (success.equals("true")) {
                        String msg = jsonObject.getString("msg");
                        SqliteUtil.url(msg);
                        Urlsutil.setUrl_Full(msg);
                        if (isPhone) {
                            // A found phone account still goes through registerByCountry, now
                            // against the returned server.
                            registerByCountry(country, phone);
                        } else {
                            bindUserReal();
                        }
                    } else {
                        if (isPhone) {
                            getUrlRegisterPhoneByCountry(country);
                        } else {
                            toast(R.string.retrievepwd_failed_blank);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String ErrorMsg) {
                // The first failure retries against the China host with a 10000 ms timeout and
                // isAgain false, so there are at most two attempts.
                if (isAgain) {
                    SqliteUtil.url(Urlsutil.url_cn_host);
                    Urlsutil.setUrl_Full(Urlsutil.url_cn_host);
                    getPhoneOrUserUrl(isPhone, false, userName, 10000);
                } else {
                    toast(R.string.m80获取服务器地址不成功);
                }

            }
        });
    }

    /**
     * 获取国家对应的url
     *
     * @param country
     */
    private void getUrlRegisterPhoneByCountry(final String country) {
        // Used only when the phone lookup finds no server. It fetches the server for the user's
        // country and then registers there. The progress dialog is dismissed before parsing.
        GetUtil.get(new Urlsutil().getServerUrl + "&country=" + country, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.get("success").toString().equals("true")) {
                        //获取服务器地址
                        String msg = jsonObject.getString("server");
                        SqliteUtil.url(msg);
                        Urlsutil.setUrl_Full(msg);
                        registerByCountry(country, phone);
                    } else {
                        toast(R.string.m80获取服务器地址不成功);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {
            }
        });
    }

    //账号不存在时，接着执行注册逻辑
    private void registerByCountry(final String country, final String phone) {
        // Login runs only when success is "true" and msg is "200". A success with any other msg
        // does nothing, and areaCode is the value cleaned by sendVCode.
        Mydialog.Show(this, "");
        PostUtil.post(new Urlsutil().postQXRegist, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("regPhoneNumber", phone);
                params.put("regLanguage", getLanguageStr());
                params.put("regCountry", country);
                params.put("type", String.valueOf(mType));
                params.put("uid", mUid);
                params.put("areaCode", String.valueOf(areaCode));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject data = new JSONObject(json);
                    JSONObject back = data.getJSONObject("back");
                    String msg = back.optString("msg");
                    if (back.opt("success").toString().equals("true")) {
                        if ("200".equals(msg)) {
                            if (back.getInt("identifier") == 1) {
                                // Identifier 1 means the server generated a password, so PWD_NOTE
                                // is shown and login() runs from the dialog callback.
                                OssUtils.circlerDialog(QXBindActivity.this, PWD_NOTE, -1, false, () -> login());
                            } else {
                                toast(R.string.all_success);
                                login();
                            }
                        }
                    } else {
                        toast(R.string.all_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {

            }
        });
    }

    /**
     * Bound to the main looper, so sendVCode's network callback can post result codes here safely.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyControl.circlerDialog(QXBindActivity.this, getString(R.string.all_failed), msg.what, false);
        }
    };
    /**
     * Uses the looper of the thread that builds the activity. Message 101 reads obj as an
     * error-code string and 102 drives the countdown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String errorCode = (String) msg.obj;

            switch (msg.what) {
                case 101:
                    // Codes 501, 502 and 503 each map to their own message, and any other code
                    // shows nothing.
                    if ("501".equals(errorCode)) {
                        toast(R.string.m30);
                    } else if ("502".equals(errorCode)) {
                        toast(R.string.m18);
                    } else if ("503".equals(errorCode)) {
                        toast(R.string.m31);
                    }
                    break;
                case 102://验证码倒计时
                    TIME_COUNT--;
                    if (TIME_COUNT <= 0) {
                        showBeforeButton();
                    } else {
                        showAfterButton();
                    }
                    break;
            }
        }
    };
}
