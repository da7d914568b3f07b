package com.welbedex.shinephone.activity.overview;

import android.os.Bundle;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MessageQuestionActivity;
import com.welbedex.shinephone.activity.PutinV2Activity;
import com.welbedex.shinephone.util.Position;

/**
 * Contact the support: ask a new question or read the support's replies.
 */
public class OnlineCustomerActivity extends DemoBase {

    /**
     * Both entries open a new screen on top and pass false to jumpTo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_customer);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        // The title shows the support-reply text for both entries.
        setHeaderTitle(headerView, getString(R.string.m客服回复));
        findViewById(R.id.llPutin).setOnClickListener(v -> jumpTo(PutinV2Activity.class, false));
        findViewById(R.id.llReplies).setOnClickListener(v -> jumpTo(MessageQuestionActivity.class, false));
    }
}
