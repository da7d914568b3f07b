/*
 * Login screen whose two click handlers call the Tuya user SDK. button_login logs in with
 * loginWithUid and button_demo registers with registerAccountWithUid. Both calls use fixed
 * argument strings instead of the edit texts, and results are reported by toast.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.T;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

public class TuYaLoginActivity extends DemoBase {


    /**
     * Of the views bound below, the shown code reacts only to clicks on button_login and
     * button_demo; none of the edit texts are read.
     */
    @BindView(R.id.imageView1)
    ImageView mImageView1;
    @BindView(R.id.button_register)
    Button mButtonRegister;
    @BindView(R.id.button_mimaback)
    Button mButtonMimaback;
    @BindView(R.id.editText_username)
    EditText mEditTextUsername;
    @BindView(R.id.editText_pwd)
    EditText mEditTextPwd;
    @BindView(R.id.button_login)
    Button mButtonLogin;
    @BindView(R.id.button_mark)
    Button mButtonMark;
    @BindView(R.id.button_demo)
    Button mButtonDemo;
    @BindView(R.id.LinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.imageView2)
    ImageView mImageView2;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.imageView4)
    ImageView mImageView4;
    @BindView(R.id.imageView5)
    ImageView mImageView5;
    @BindView(R.id.btnServer)
    Button mBtnServer;
    @BindView(R.id.etServer)
    EditText mEtServer;
    @BindView(R.id.setServer)
    Button mSetServer;
    @BindView(R.id.flMore)
    FrameLayout mFlMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ya_login);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.button_demo, R.id.button_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.button_login:
                login();
                break;
            case R.id.button_demo:
                register();
                break;
        }


    }

    /**
     * Success shows a fixed toast. Failure shows the SDK's error code and message joined into one
     * toast.
     */
    private void register() {
        TuyaUser.getUserInstance().registerAccountWithUid("86", "demo_user", "PASSWORD_PLACEHOLDER", new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                T.toast("UID注册成功");
            }

            @Override
            public void onError(String code, String error) {
                T.toast("code: " + code + "error:" + error);
            }
        });

    }
    /**
     * Takes the same fixed arguments as register. Success shows a fixed toast, and onError is
     * empty, so a failed login gives no feedback on screen.
     */
    private void login() {
        TuyaUser.getUserInstance().loginWithUid("86", "demo_user", "PASSWORD_PLACEHOLDER", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
               T.toast("登录成功，用户名：");
            }

            @Override
            public void onError(String code, String error) {

            }
        });

    }

}
