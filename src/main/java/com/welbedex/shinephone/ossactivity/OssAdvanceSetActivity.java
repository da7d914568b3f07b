package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.MaxJKHandler;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;

/**
 * Writes any register ("paramId", set_any_reg) of the device "sn" through the OSS host: param1 is
 * the register address, param2 the value. "type" 2 is a MAX on the server "serverId", 3 a mix (its
 * server is the one OssJKMixSetActivity was opened for).
 */
public class OssAdvanceSetActivity extends DemoBase {
    /**
     * Filled from the two input fields on each OK tap and trimmed before sending.
     */
    private EditText mEtRegister;
    private EditText mEtValue;
    private int type;
    private String sn;
    private String paramId;
    private String title;
    private int mServerId;
    /**
     * Both handlers are built up front; each tap uses only one of them, picked by type.
     */
    private Handler handlerMaxOssJK = new MaxJKHandler(this);
    private Handler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_advance_set);
        Intent intent = getIntent();
        // A missing "type" counts as a MAX, so the write goes through the MAX handler with
        // mServerId.
        type = intent.getIntExtra("type", 2);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        // -1 when no server was passed; the MAX path still sends it as the server id.
        mServerId = intent.getIntExtra("serverId", -1);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        ((TextView) findViewById(R.id.tvTitle2)).setText(title);
        mEtRegister = findViewById(R.id.etRegister);
        mEtValue = findViewById(R.id.etValue);
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is built or sent while isEmpty reports true for the two fields.
                if (isEmpty(mEtRegister, mEtValue)) {
                    return;
                }
                // Trimmed, so surrounding spaces are never part of the register or value.
                String register = mEtRegister.getText().toString().trim();
                String value = mEtValue.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramId);
                bean.setParam1(register);
                bean.setParam2(value);
                // Type 3 sends no server id and uses the mix handler; every other type, not only
                // 2, takes the MAX path. The confirm text is "register:value", e.g. "30:1".
                OssUtils.confirmSet(OssAdvanceSetActivity.this, register + ":" + value, bean, type == 3 ? null : mServerId, type == 3 ? handlerMixOssJK : handlerMaxOssJK);
            }
        });
    }
}
