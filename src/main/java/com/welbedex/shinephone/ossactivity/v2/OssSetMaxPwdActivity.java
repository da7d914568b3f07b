/*
 * Screen where the user enters a password and saves it to shared preferences under the key
 * max_password. onCreate inflates the layout, binds the views with Butter Knife and sets up a
 * header whose back image closes the screen. Pressing the setting button checks the text, stores
 * it, then shows a confirmation dialog whose OK button finishes the activity. onActivityResult
 * also reacts to request codes 106 and 107 when results come back from screens this activity
 * starts.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.mylhyl.circledialog.CircleDialog;

public class OssSetMaxPwdActivity extends DemoBase {

    @BindView(R.id.etMaxPwd)
    EditText mEtMaxPwd;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_set_max_pwd);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initHeaderView, which uses headerView.
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m71));
    }

    @OnClick(R.id.btnSetting)
    public void onViewClicked() {
        final String input = mEtMaxPwd.getText().toString();
        // Empty input only shows a hint toast and saves nothing.
        if (TextUtils.isEmpty(input)) {
            toast(R.string.Login_password_hint);
        } else {
            // The emptiness check uses the raw text, but the value that is stored and shown is
            // trimmed, so "  ab " is saved as "ab".
            SharedPreferencesUnit.getInstance(mContext).put("max_password", input.trim());
            new CircleDialog.Builder(this)
                    .setWidth(0.7f)
                    .setTitle(getString(R.string.m设置成功))
                    .setText(getString(R.string.m本地调试工具密码为) + ":" + input.trim())
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For RESULT_OK with request code 106, a returned "result" extra is shown in a prompt that
        // offers to jump to WiFi settings. If no Intent came back, the tool selection screen opens
        // instead.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //这里的requestCode跟startActivityForResult里面第二个参数对应起来
                case 106:
                    if (data != null) {
                        String sn = data.getExtras().getString("result");
                        MaxUtil.showJumpWifiSet(OssSetMaxPwdActivity.this, "WiFi名称为:" + sn + "\n" + "是否跳转连接WiFi?");
                    }else{
                        jumpTo(ToolSelectActivity.class,false);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //这部分是跟随上面回传的各种状态码进行相关操作
            switch (requestCode) {
                // A cancelled request 107 also falls back to the tool selection screen; other
                // request codes are ignored in both branches.
                case 107:
                    jumpTo(ToolSelectActivity.class,false);
                    break;
            }
        }
        // The superclass is called for every code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
