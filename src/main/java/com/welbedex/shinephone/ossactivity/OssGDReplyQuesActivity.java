package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * A customer question from the work-order list (title, content, status, last time) and a reply to
 * it.
 */
public class OssGDReplyQuesActivity extends DemoBase {

    private String mId;
    private String mUserId;
    private EditText mEtReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_gd_reply_ques);
        Bundle bundle = getIntent().getExtras();
        // With no extras an empty bundle is used, so every getString gives null and the texts stay
        // blank.
        if (bundle == null) {
            bundle = new Bundle();
        }
        mId = bundle.getString("id");
        mUserId = bundle.getString("userId");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, bundle.getString("title"));
        ((TextView) findViewById(R.id.tvTitle1)).setText(bundle.getString("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(bundle.getString("content"));
        ((TextView) findViewById(R.id.tvStatus)).setText(bundle.getString("status"));
        ((TextView) findViewById(R.id.tvLastTime)).setText(bundle.getString("lastTime"));
        mEtReply = findViewById(R.id.etReply);
        findViewById(R.id.btnReply).setOnClickListener(v -> reply());
    }

    private void reply() {
        final String message = mEtReply.getText().toString().trim();
        // A blank or spaces-only reply is rejected before the dialog is shown.
        if (TextUtils.isEmpty(message)) {
            toast(R.string.all_blank);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssReplyQuestion(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // String.valueOf turns a missing id into the text "null", and the same goes for
                // userId.
                params.put("questionId", String.valueOf(mId));
                params.put("userId", String.valueOf(mUserId));
                params.put("message", message);
            }

            @Override
            public void success(String json) {
                // Dismissed before parsing, so the dialog closes even when the JSON cannot be
                // read.
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        // Closes only on result 1; otherwise the typed reply stays and can be sent
                        // again.
                        finish();
                    } else {
                        // optString gives "" when "msg" is absent, where getString would throw.
                        OssUtils.showOssToast(mContext, jsonObject.optString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }
}
