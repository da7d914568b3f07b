/*
 * Shows a confirmation screen for one device setting. The title, serial number, parameter id,
 * device type and a type code arrive as Intent extras, and the title is echoed into the header and
 * a label. Pressing the finish button opens a confirm dialog whose OK action sends the serial
 * number and parameter id through MyControl. Only a device type of 20 reaches the dialog, so for
 * every other value the button does nothing.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;

public class DeviceOneTextActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvLine)
    TextView mTvLine;


    /**
     * Values read from the Intent. When there is no intent or no extra, deviceType and type stay
     * at -1, which matches no case in onViewClicked.
     */
    private String mTitle;
    private String sn;
    private String paramId;
    private int deviceType = -1;
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_one_text);
        ButterKnife.bind(this);
        // The order matters: initHeaderView reads mTitle, so initIntent must run first. Both run
        // after ButterKnife.bind, so mTvLine and headerView are already bound.
        initString();
        initIntent();
        initHeaderView();
    }

    private void initString() {

    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            sn = mIntent.getStringExtra("sn");
            paramId = mIntent.getStringExtra("paramId");
            deviceType = mIntent.getIntExtra("deviceType", -1);
            type = mIntent.getIntExtra("type", -1);
        }
        // For a title "Server" the label reads "Server:". A missing title extra yields "null:",
        // because String.format prints a null reference as the text null.
        mTvLine.setText(String.format("%s:", mTitle));
    }


    private void initHeaderView() {
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
    }

    @OnClick(R.id.btnFinish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                // Only case 20 is handled here. The dialog body is the current text of tvNote, so
                // whatever the layout or code placed there is what the user confirms.
                switch (deviceType) {
                    case 20://tlxs
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(mTitle)
                                .setText(tvNote.getText().toString())
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The inner switch has only a default branch, so every
                                        // type value, including -1, leads to setTlxServer.
                                        switch (type) {
                                            default:
                                                setTlxServer();
                                                break;
                                        }
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show(getSupportFragmentManager());

                        break;
                }
                break;
        }
    }

    private void setTlxServer() {
        // The serial number goes into serialNum and the paramId extra into the bean's type field.
        // Either may be null if its extra was absent.
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        MyControl.tlxSetServer(this, bean, (result, json) -> {

        });
    }
}
