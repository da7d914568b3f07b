package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;

/**
 * Sets the active ("type" 6) or reactive (7) power rate in % of the mix "sn" through the OSS host;
 * the reactive rate also sends whether it is capacitive ("over") or inductive ("under") as param2.
 */
public class OssPVRateActivity extends DemoBase {
    private EditText mEtContent;
    private TextView mTvContent1;
    private int type;
    private String sn;
    private String paramId;
    private String title;
    /**
     * Row 0 holds the labels shown and row 1 the values sent, paired by index: the second label
     * sends "under".
     */
    private String[][] mItems;
    /** The picked reactive kind, -1 until one is picked. */
    private int mPos = -1;
    private MixJKHandler handlerMixOssJK = new MixJKHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_pvrate);
        Intent intent = getIntent();
        // A missing type counts as 6, the active rate.
        type = intent.getIntExtra("type", 6);
        sn = intent.getStringExtra("sn");
        paramId = intent.getStringExtra("paramId");
        title = intent.getStringExtra("title");
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, title);
        ((TextView) findViewById(R.id.tvTitle2)).setText(title);
        mEtContent = findViewById(R.id.etContent);
        mTvContent1 = findViewById(R.id.tvContent1);
        mItems = new String[][]{
                {getString(R.string.m256容性), getString(R.string.m259感性)},
                {"over", "under"},
        };
        // Only the reactive rate needs the kind picker.
        if (type != 7) {
            MyUtils.hideAllView(View.GONE, mTvContent1);
        }
        mTvContent1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, itemView, position, id) -> {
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
                if (isEmpty(mEtContent)) {
                    return;
                }
                // The reactive rate needs a kind, because param2 is read as mItems[1][mPos] and -1
                // would be out of range.
                if (type == 7 && mPos == -1) {
                    toast(R.string.m257请选择设置值);
                    return;
                }
                String value = mEtContent.getText().toString().trim();
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(sn);
                bean.setType(paramId);
                bean.setParam1(value);
                if (type == 7) {
                    bean.setParam2(mItems[1][mPos]);
                }
                // The confirmation text is title and value joined by ":".
                OssUtils.confirmSet(OssPVRateActivity.this, title + ":" + value, bean, null, handlerMixOssJK);
            }
        });
    }
}
