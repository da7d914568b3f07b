package com.welbedex.shinephone.activity.max;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.xutils.common.util.LogUtil;

/**
 * One option register: reads it and shows the option's name; writes the option picked (its
 * position is the value).
 */
public class ConfigTypeSelectActivity extends DemoBase {

    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    /**
     * Selects the row of funs and items. Both have a single row, so it must be 0.
     */
    private int mType = 0;
    private String mTitle;
    private String readStr;
    private int[][] funs;
    private String[][] items;
    /**
     * -1 means no option has been picked yet. Setting refuses to write until one is.
     */
    private int nowPos = -1;
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_type_select);
        ButterKnife.bind(this);
        initIntent();
        initString();
        initHeaderView();
        readRegisterValue();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            mType = mIntent.getIntExtra("type", 0);
        }
    }

    private void initString() {
        readStr = getString(R.string.m369读取值);
        // Function 3 from register 8 to register 8, so one register. A write uses the same address
        // (funs[mType][1]) with function 6.
        funs = new int[][]{{3, 8, 8}};
        // An option's position is the value written and read. The first option is 0, the second 1.
        items = new String[][]{{getString(R.string.maxtool_pv_independent), getString(R.string.maxtool_pv_parallel)}};
        mTvTitle1.setText(mTitle);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
        setHeaderTvTitle(headerView, getString(R.string.m370读取), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRegisterValue();
            }
        });
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        // Only opens the link. The read request goes out when mHandler gets message 5.
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @OnClick({R.id.btnSelect, R.id.btnSetting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnSelect:
                new CircleDialog.Builder()
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(mTitle)
                        .setItems(items[mType], (parent, view1, position, id) -> {
                            // Shows the name with the value that will be written, e.g. "(1)" for
                            // the second option.
                            mBtnSelect.setText(items[mType][position] + "(" + position + ")");
                            nowPos = position;
                        })
                        .setNegative(getString(R.string.Fragment4_cancel), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.btnSetting:
                if (nowPos == -1) {
                    toast(getString(R.string.m257请选择设置值));
                    return;
                }
                Mydialog.Show(mContext);
                mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
                break;
        }
    }

    /**
     * Write flow, kept apart from mHandler so that a write reply is never parsed as a read reply.
     */
    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    // Function 6 writes one register at the option's address with the picked
                    // position as value, e.g. {6, 8, 1}.
                    byte[] send = SocketClientUtil.sendMsgToServer(mClientUtilW, new int[]{6, funs[mType][1], nowPos});
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    // The link is closed after one reply, so every write opens a new one.
                    SocketClientUtil.close(mClientUtilW);
                    BtnDelayUtil.refreshFinish();
                    if (MaxUtil.checkReceiverFull((byte[]) msg.obj)) {
                        toast(R.string.all_success);
                        // Shows the option just written; the register is not read again.
                        mTvContent1.setText(readStr + ":" + items[mType][nowPos]);
                    } else {
                        toast(R.string.m363设置失败);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtnWrite(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    byte[] send = SocketClientUtil.sendMsgToServer(mClientUtil, funs[mType]);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtil);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    if (ModbusUtil.checkModbus(bytes)) {
                        int value = MaxWifiParseUtil.obtainValueOne(RegisterParseUtil.removePro17(bytes));
                        String[] now = items[mType];
                        // A value outside the option list is shown as the raw number instead of
                        // indexing past the array.
                        mTvContent1.setText(readStr + ":" + (value >= 0 && value < now.length ? now[value] : String.valueOf(value)));
                        toast(R.string.all_success);
                    } else {
                        toast(R.string.all_failed);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };
}
