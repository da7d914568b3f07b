package com.welbedex.shinephone.activity.max;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.MD5andKL;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Unlocks the local tool's settings when the tool was opened without an installer login
 * ("max_need_pwd"): either with an installer (operations) account or with the local tool password
 * ("max_password"; when none is set yet it is set here). Then the screen passed as "jump" opens.
 */
public class MaxOssPwdActivity extends DemoBase {

    /** Unlocked for the rest of the process. */
    private static boolean sUnlocked;

    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.etMaxPwd)
    EditText mEtMaxPwd;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.tvOssPwd)
    TextView tvOssPwd;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.llSetContainer)
    LinearLayout mLlSetContainer;
    @BindView(R.id.rbCheck1)
    RadioButton mRbCheck1;
    @BindView(R.id.rbCheck2)
    RadioButton mRbCheck2;
    @BindView(R.id.etInitPwd)
    EditText mEtInitPwd;
    @BindView(R.id.llContainer1)
    LinearLayout mLlContainer1;
    @BindView(R.id.llContainer2)
    LinearLayout mLlContainer2;

    private String mMaxPwd;

    /** Whether the settings still have to be unlocked. */
    public static boolean needPwd(Context context) {
        // Only the exact stored value "max_need_pwd_true" asks for a password. Because sUnlocked
        // is static, one unlock lasts until the process ends.
        return !sUnlocked && "max_need_pwd_true".equals(SharedPreferencesUnit.getInstance(context).get("max_need_pwd"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_oss_pwd);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.maxtool_unlock));
        // Read once here. A password set below does not update this field, but unlock() follows at
        // once anyway.
        mMaxPwd = SharedPreferencesUnit.getInstance(mContext).get("max_password");
        // A missing or empty stored password shows the fields that set one instead of checking
        // one.
        if (TextUtils.isEmpty(mMaxPwd)) {
            mLlSetContainer.setVisibility(View.VISIBLE);
            tvOssPwd.setText(R.string.maxtool_no_pwd);
        } else {
            mLlSetContainer.setVisibility(View.GONE);
            tvOssPwd.setText(R.string.m本地调试工具密码为);
        }
        // The account login option is shown first.
        setType(1);
    }

    private void setType(int type) {
        mRbCheck1.setChecked(type == 1);
        mRbCheck2.setChecked(type == 2);
        mLlContainer1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mLlContainer2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btnLogin, R.id.btnSetting, R.id.llType1, R.id.llType2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llType1:
                setType(1);
                break;
            case R.id.llType2:
                setType(2);
                break;
            case R.id.btnLogin:
                // Login runs only when both the user name and password fields are filled in.
                if (!isEmpty(mEtUserName, mEtPwd)) {
                    login(mEtUserName.getText().toString().trim(), mEtPwd.getText().toString().trim());
                }
                break;
            case R.id.btnSetting:
                // First use: the trimmed entry becomes the tool password and unlocks straight
                // away.
                if (TextUtils.isEmpty(mMaxPwd)) {
                    String init = mEtInitPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(init)) {
                        toast(R.string.Login_password_hint);
                        return;
                    }
                    SharedPreferencesUnit.getInstance(mContext).put("max_password", init);
                    unlock();
                } else if (mMaxPwd.equals(mEtMaxPwd.getText().toString().trim())) {
                    unlock();
                } else {
                    toast(R.string.maxtool_pwd_wrong);
                }
                break;
        }
    }

    /** An operations account unlocks; an end-user account does not. */
    private void login(final String userName, final String pwd) {
        Mydialog.Show(mContext);
        PostUtil.post(Urlsutil.postLogin(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", userName);
                // The password is sent in the form MD5andKL.encryptPassword produces, not as
                // typed.
                params.put("password", MD5andKL.encryptPassword(pwd));
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject back = new JSONObject(json).getJSONObject("back");
                    // A successful login alone does not unlock. The "back" object must also
                    // contain an "oss" key, and only its presence is checked.
                    if (back.optBoolean("success") && back.has("oss")) {
                        unlock();
                    } else {
                        toast(R.string.maxtool_pwd_wrong);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed leaves the screen locked with no message. The
                    // dialog is already closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                // A network error only closes the dialog, and the screen stays locked.
                Mydialog.Dismiss();
            }
        });
    }

    private void unlock() {
        // This is set before the jump so that needPwd() is already false when the next screen
        // checks it.
        sUnlocked = true;
        toast(R.string.all_success);
        // Without a "jump" intent, unlocking just closes this screen.
        Intent next = getIntent().getParcelableExtra("jump");
        if (next != null) {
            jumpTo(next, true);
        } else {
            finish();
        }
    }
}
