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
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Looks up the check code of a datalogger serial number on the operations host.
 */
public class OssToolsActivity extends DemoBase {

    private EditText mEtSn;
    private TextView mTvCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_tools);
        View headerView = findViewById(R.id.headerView);
        mEtSn = findViewById(R.id.etSn);
        mTvCheckCode = findViewById(R.id.tvCheckCode);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m查询采集器校验码));
        findViewById(R.id.btnQuery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
    }

    /**
     * Trims the serial first; an empty or all-space entry shows a toast and sends no request.
     */
    private void query() {
        final String sn = mEtSn.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            toast(R.string.all_blank);
            return;
        }
        // Clears the previous code before the request, so a rejected or failed lookup leaves
        // nothing stale on screen.
        mTvCheckCode.setText("");
        Mydialog.Show(mContext);
        PostUtil.post(OssUrls.postOssDatalogCheckCode(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("datalogSn", sn);
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only result 1 shows the code; any other result toasts the server's msg. A
                    // reply lacking obj or checkCode throws and is only logged, so the field stays
                    // empty.
                    if (jsonObject.getInt("result") == 1) {
                        mTvCheckCode.setText(jsonObject.getJSONObject("obj").getString("checkCode"));
                    } else {
                        toast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                // Only closes the dialog; no message is shown and the field stays empty.
                Mydialog.Dismiss();
            }
        });
    }
}
