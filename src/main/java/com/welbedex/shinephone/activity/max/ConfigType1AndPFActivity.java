package com.welbedex.shinephone.activity.max;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

/**
 * One value register and the PF mode register: each is read with its own request, and what the
 * user changed is written one function-6 request after the other.
 */
public class ConfigType1AndPFActivity extends DemoBase {

    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.etContent1)
    EditText mEtContent1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.tvContent2)
    TextView mTvContent2;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    /**
     * Row of funs to use. funs has a single row, so only type 0 indexes it.
     */
    private int mType = 0;
    private String mTitle;
    private String readStr;
    /** Per type: the value register's read, then the PF mode register's read. */
    private int[][][] funs;
    private String[] mPfItems;
    /**
     * -1 means no PF mode was picked, and then no PF write is queued.
     */
    private int nowPos = -1;
    /**
     * 0 while reading the value register, 1 while reading the PF mode register.
     */
    private int mReadStep;
    /**
     * Queued writes, each {6, register, value}, sent from the head of the list one at a time.
     */
    private List<int[]> mPending = new ArrayList<>();
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_type1_and_pf);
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
        funs = new int[][][]{{{3, 3, 3}, {3, 89, 89}}};
        mPfItems = new String[]{getString(R.string.mPF固定为1), getString(R.string.m设置PF),
                getString(R.string.m默认PF曲线), getString(R.string.mQv模式)};
        mTvTitle1.setText(R.string.maxtool_active_rate);
        mTvTitle2.setText(R.string.inverterset_pforder);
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
        // Every read starts again from the value register, also when an earlier read stopped
        // halfway.
        mReadStep = 0;
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @OnClick({R.id.btnSelect, R.id.btnSetting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnSelect:
                new CircleDialog.Builder()
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(mTvTitle2.getText().toString())
                        .setItems(mPfItems, (parent, view1, position, id) -> {
                            // The index shown in brackets, e.g. "(2)", is the value written to the
                            // PF register.
                            mBtnSelect.setText(mPfItems[position] + "(" + position + ")");
                            nowPos = position;
                        })
                        .setNegative(getString(R.string.Fragment4_cancel), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.btnSetting:
                // Drops anything left over from a failed or earlier write.
                mPending.clear();
                String content = mEtContent1.getText().toString().trim();
                try {
                    if (!TextUtils.isEmpty(content)) {
                        // The value register is queued first and the PF mode second, so they are
                        // written in that order.
                        mPending.add(new int[]{6, funs[mType][0][1], Integer.parseInt(content)});
                    }
                } catch (NumberFormatException e) {
                    // Text that is not an integer cancels the whole write, PF mode included.
                    toast(R.string.m363设置失败);
                    return;
                }
                if (nowPos != -1) {
                    mPending.add(new int[]{6, funs[mType][1][1], nowPos});
                }
                // With neither a value nor a PF mode given, the user gets a toast and no
                // connection is opened.
                if (mPending.isEmpty()) {
                    toast(R.string.all_blank);
                    return;
                }
                Mydialog.Show(mContext);
                mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
                break;
        }
    }

    /** Sends the first pending write; each good reply takes it off and sends the next. */
    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    // All writes were acknowledged. Re-reading shows what the device now holds.
                    // nowPos is kept, so a later write sends the same PF mode again.
                    if (mPending.isEmpty()) {
                        SocketClientUtil.close(mClientUtilW);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_success);
                        mEtContent1.setText("");
                        readRegisterValue();
                        return;
                    }
                    BtnDelayUtil.sendMessageWrite(this);
                    byte[] send = SocketClientUtil.sendMsgToServer(mClientUtilW, mPending.get(0));
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    if (MaxUtil.checkReceiverFull((byte[]) msg.obj)) {
                        // The head is removed only after a good reply. Posting 5 then sends the
                        // next write on the same connection.
                        mPending.remove(0);
                        sendEmptyMessage(5);
                    } else {
                        // On a bad reply the remaining writes are dropped. Writes already
                        // acknowledged stay on the device.
                        mPending.clear();
                        SocketClientUtil.close(mClientUtilW);
                        BtnDelayUtil.refreshFinish();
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
                    byte[] send = SocketClientUtil.sendMsgToServer(mClientUtil, funs[mType][mReadStep]);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    byte[] bytes = (byte[]) msg.obj;
                    // A bad reply ends the read, including the PF read that would follow.
                    if (!ModbusUtil.checkModbus(bytes)) {
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_failed);
                        return;
                    }
                    int value = MaxWifiParseUtil.obtainValueOne(RegisterParseUtil.removePro17(bytes));
                    if (mReadStep == 0) {
                        mTvContent1.setText(readStr + ":" + value);
                        // The PF register is read next over the same connection.
                        mReadStep = 1;
                        sendEmptyMessage(5);
                    } else {
                        // Values 0 to 3 are shown by their PF mode name, and any other value as a
                        // raw number.
                        String text = value >= 0 && value < mPfItems.length ? mPfItems[value] : String.valueOf(value);
                        mTvContent2.setText(readStr + ":" + text);
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_success);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };
}
