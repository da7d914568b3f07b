package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * Registers a new account; on success the account's first plant is added (AddPlantV2Activity,
 * mode 1), then its datalogger.
 */
public class RegisterV2Activity extends DemoBase {

    protected EditText mEtUserName;
    protected EditText mEtPwd;
    protected EditText mEtRepeatPwd;
    protected EditText mEtEmail;
    protected EditText mEtPhone;
    protected TextView mTvCountry;
    protected View mLlDatalogger;
    protected EditText mEtSn;
    protected EditText mEtCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_v2);
        View header = findViewById(R.id.headerView);
        setHeaderTitle(header, getString(R.string.all_register));
        setHeaderImage(header, -1, Position.LEFT, v -> finish());
        mEtUserName = findViewById(R.id.etUserName);
        mEtPwd = findViewById(R.id.etPwd);
        mEtRepeatPwd = findViewById(R.id.etRepeatPwd);
        mEtEmail = findViewById(R.id.etEmail);
        mEtPhone = findViewById(R.id.etPhone);
        mTvCountry = findViewById(R.id.tvCountry);
        mLlDatalogger = findViewById(R.id.llDatalogger);
        mEtSn = findViewById(R.id.etSn);
        mEtCheckCode = findViewById(R.id.etCheckCode);
        mTvCountry.setText(MyControl.getCountryAndPhoneCodeByCountryCode(this, 1));
        // Request code 103 must match the one tested in onActivityResult; change both together.
        mTvCountry.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectCountryV2Activity.class), 103));
        findViewById(R.id.btnRegister).setOnClickListener(v -> register());
    }

    /** Checks the form; false after telling the user what is missing. */
    protected boolean checkInput() {
        // Checks run in order and stop at the first failure, so only one message shows. The phone
        // field is not checked and may be sent empty.
        if (TextUtils.isEmpty(text(mEtUserName))) {
            toast(R.string.login_no_user);
            return false;
        }
        if (TextUtils.isEmpty(text(mEtPwd))) {
            toast(R.string.login_no_pwd);
            return false;
        }
        // Compared after trimming, so passwords that differ only in surrounding spaces count as
        // the same. The trimmed password is also what gets sent.
        if (!text(mEtPwd).equals(text(mEtRepeatPwd))) {
            toast(R.string.register_password_no_same);
            return false;
        }
        if (TextUtils.isEmpty(text(mEtEmail))) {
            toast(R.string.register_email_no_blank);
            return false;
        }
        if (TextUtils.isEmpty(text(mTvCountry))) {
            toast(R.string.AddPlantActivity_add_plant_country);
            return false;
        }
        return true;
    }

    /** Extra parameters of the registration request. */
    protected void addParams(Map<String, String> params) {
    }

    private void register() {
        if (!checkInput()) {
            return;
        }
        Mydialog.Show(this, "");
        PostUtil.post(Urlsutil.creatAccount(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("regUserName", text(mEtUserName));
                params.put("regPassword", text(mEtPwd));
                params.put("regEmail", text(mEtEmail));
                params.put("regPhoneNumber", text(mEtPhone));
                params.put("regCountry", text(mTvCountry));
                params.put("regLanguage", getLanguageStr());
                // Runs after the base fields are set, so a subclass can add keys or replace any of
                // them.
                addParams(params);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Name, password and country are stored in Cons.regMap before moving on.
                    // ShineWifiSetActivity reads the name and password from there to log in at the
                    // end of registration.
                    if (jsonObject.optBoolean("success")) {
                        Cons.regMap.setRegUserName(text(mEtUserName));
                        Cons.regMap.setRegPassword(text(mEtPwd));
                        Cons.regMap.setRegCountry(text(mTvCountry));
                        onRegistered(jsonObject.optString("userId"));
                        return;
                    }
                    // optString gives "" when "msg" is missing. That falls to the generic failure,
                    // like any code not listed.
                    switch (jsonObject.optString("msg")) {
                        case "501":
                            toast(R.string.register_username_exist);
                            break;
                        case "502":
                            toast(R.string.dataloggers_add_no_exist);
                            break;
                        case "503":
                            toast(R.string.dataloggers_add_no_v);
                            break;
                        case "504":
                            toast(R.string.all_blank);
                            break;
                        default:
                            toast(R.string.all_failed);
                    }
                } catch (Exception e) {
                    // A reply that is not JSON lands here.
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    /** Goes on to the account's first plant. */
    protected void onRegistered(String userId) {
        // Subclasses override this to continue elsewhere after a successful registration. userId
        // is "" if the reply has none.
        Intent intent = new Intent(this, AddPlantV2Activity.class);
        intent.putExtra("addOrEdit", 1);
        intent.putExtra("userId", userId);
        intent.putExtra("accountName", text(mEtUserName));
        intent.putExtra("password", text(mEtPwd));
        jumpTo(intent, true);
    }

    /**
     * Every read of the form goes through here, so what is checked, stored and sent is always the
     * trimmed text.
     */
    protected static String text(TextView view) {
        return view.getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country screen answers with result code 1.
        if (requestCode == 103 && resultCode == CountryActivity.RESULT_COUNTRY && data != null) {
            // An empty or missing country leaves the current choice in place.
            String country = data.getStringExtra("country");
            if (!TextUtils.isEmpty(country)) {
                mTvCountry.setText(country);
            }
        }
    }
}
