package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Form to ask the support a question: a title and the question, posted to the user's server.
 */
public class PutinV2Activity extends DemoBase {
    private EditText mEtTitle;
    private EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_v2);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m客服回复));
        mEtTitle = findViewById(R.id.etTitle);
        mEtContent = findViewById(R.id.etContent);
        findViewById(R.id.btnOk).setOnClickListener(v -> submit());
        hideSoftInputClickOut();
    }

    private void submit() {
        // Nothing is sent while isEmpty reports a blank field.
        if (isEmpty(mEtTitle, mEtContent)) {
            return;
        }
        // Read once before posting, so edits made while the request runs do not change it.
        final String title = mEtTitle.getText().toString().trim();
        final String content = mEtContent.getText().toString().trim();
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postAddQuestion(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // A missing user id or account is sent as an empty string, not left out.
                params.put("userId", Cons.userId == null ? "" : Cons.userId);
                params.put("accountName", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                params.put("title", title);
                params.put("content", content);
            }

            @Override
            public void success(String json) {
                // Dismissed first, so every outcome below closes the dialog.
                Mydialog.Dismiss();
                try {
                    JSONObject obj = new JSONObject(json);
                    // Only result 1 counts as success and closes the form.
                    if (obj.optInt("result") == 1) {
                        toast(R.string.all_success);
                        finish();
                    } else {
                        String msg = obj.optString("msg");
                        // optString returns an empty string when "msg" is absent, so the generic
                        // failure text is shown.
                        if (msg.isEmpty()) {
                            toast(R.string.all_failed);
                        } else {
                            toast(msg);
                        }
                    }
                } catch (Exception e) {
                    // An unparseable reply is treated as a failure.
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String str) {
                // Only the dialog closes, and the form stays filled so it can be sent again.
                Mydialog.Dismiss();
            }
        });
    }
}
