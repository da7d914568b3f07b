package com.welbedex.shinephone.ossactivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;

import java.util.Calendar;

/**
 * Sets the clock ("paramId", pf_sys_year) of the mix "sn" through the OSS host: a date and a time
 * picked here, sent as one "yyyy-MM-dd HH:mm:ss".
 */
public class OssSetTimeActivity extends DemoBase {
    private TextView mTvContent1;
    private TextView mTvContent2;
    private String sn;
    private String paramId;
    private String title;
    private MixJKHandler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_set_time);
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        mTvContent1 = findViewById(R.id.tvContent1);
        mTvContent2 = findViewById(R.id.tvContent2);
        mTvContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers open at the current date and time.
                Calendar c = Calendar.getInstance();
                // DatePickerDialog months start at 0, hence +1. Month 0 becomes "01", and the day
                // is padded to two digits.
                new DatePickerDialog(mContext, (datePicker, year, monthOfYear, dayOfMonth) ->
                        mTvContent1.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth)),
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        mTvContent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // 24-hour picker; seconds are always sent as 00.
                new TimePickerDialog(mContext, (timePicker, hourOfDay, minute) ->
                        mTvContent2.setText(String.format("%02d:%02d:00", hourOfDay, minute)),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a date and a time must be picked before anything is sent.
                if (isEmpty(mTvContent1, mTvContent2)) {
                    return;
                }
                // The two parts joined by a space give "yyyy-MM-dd HH:mm:ss".
                String content = String.format("%s %s", mTvContent1.getText().toString().trim(),
                        mTvContent2.getText().toString().trim());
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramId);
                bean.setParam1(content);
                OssUtils.confirmSet(OssSetTimeActivity.this, title + ":" + content, bean, null, handlerMixOssJK);
            }
        });
    }
}
