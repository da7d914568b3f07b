package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;

/**
 * Sets the power factor ("paramId", pv_power_factor) of the mix "sn" through the OSS host.
 */
public class OssSetPFActivity extends DemoBase {
    private EditText mEtContent;
    private String sn;
    private String paramId;
    private String title;
    private MixJKHandler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_set_pf);
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        ((TextView) findViewById(R.id.tvTitle2)).setText(title);
        mEtContent = findViewById(R.id.etContent);
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field returns without sending.
                if (isEmpty(mEtContent)) {
                    return;
                }
                // The trimmed text goes out as param1 with no range check here.
                String value = mEtContent.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramId);
                bean.setParam1(value);
                // The confirmation text is title and value joined by ":".
                OssUtils.confirmSet(OssSetPFActivity.this, title + ":" + value, bean, null, handlerMixOssJK);
            }
        });
    }
}
