package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.MaxJKHandler;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;

/**
 * Turns the MAX "sn" on the server "serverId" off or on ("paramId", max_cmd_on_off) through the
 * OSS host; the switch is sent as "0000" (off) or "0101" (on).
 */
public class OssDeviceTurnOnOffActivity extends DemoBase {
    private TextView mTvContent1;
    private String sn;
    private String paramId;
    private String title;
    private int mServerId;
    /**
     * Row 0 holds the labels shown, row 1 the codes sent; the same index pairs a label with its
     * code.
     */
    private String[][] mItems;
    /** The picked switch, -1 until one is picked. */
    private int mPos = -1;
    private MaxJKHandler handlerMaxOssJK = new MaxJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_turn_on_off);
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        // -1 when no server was passed; it is still sent as the server id.
        mServerId = intent.getIntExtra("serverId", -1);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        ((TextView) findViewById(R.id.tvTitle2)).setText(title);
        // The two rows must stay in the same order and length: close pairs with "0000", open with
        // "0101".
        mItems = new String[][]{
                {getString(R.string.all_close), getString(R.string.all_open)},
                {"0000", "0101"},
        };
        mTvContent1 = findViewById(R.id.tvContent1);
        mTvContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(title)
                        .setItems(mItems[0], (parent, itemView, position, id) -> {
                            // The dialog position indexes both rows of mItems.
                            mPos = position;
                            mTvContent1.setText(mItems[0][position]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
            }
        });
        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the send until a switch is picked.
                if (mPos == -1) {
                    toast(R.string.m257请选择设置值);
                    return;
                }
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramId);
                // Only the code goes in param1; param2 is left unset.
                bean.setParam1(mItems[1][mPos]);
                // The confirm text is the title plus the label, e.g. "<title>:<open label>".
                OssUtils.confirmSet(OssDeviceTurnOnOffActivity.this, title + ":" + mItems[0][mPos], bean, mServerId, handlerMaxOssJK);
            }
        });
    }
}
