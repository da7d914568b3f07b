package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Recovers a forgotten password: the server sends a new one to the account's email.
 */
public class RebackPwdActivity extends DemoBase {

    private EditText mEtUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_pwd);
        View header = findViewById(R.id.headerView);
        setHeaderTitle(header, getString(R.string.oss_reset_password));
        setHeaderImage(header, -1, Position.LEFT, v -> finish());
        mEtUserName = findViewById(R.id.etUserName);
        findViewById(R.id.btnSend).setOnClickListener(v -> sendReset());
    }

    /**
     * Sends the trimmed account name. A blank name is refused here, and no request is made.
     */
    private void sendReset() {
        final String userName = mEtUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            toast(R.string.login_no_user);
            return;
        }
        Mydialog.Show(this, "");
        PostUtil.post(Urlsutil.sendResetEmailByAccount(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("accountName", userName);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when "result" is missing, so only an explicit 1 counts as
                    // sent. Any other reply shows the failure message and keeps the screen open.
                    if (jsonObject.optInt("result") == 1) {
                        toast(R.string.retrievepwd_success);
                        finish();
                    } else {
                        toast(R.string.retrievepwd_failed_blank);
                    }
                } catch (Exception e) {
                    // A reply that is not JSON ends here with the generic failure message.
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                // Transport errors only close the dialog; no message is shown.
                Mydialog.Dismiss();
            }
        });
    }
}
