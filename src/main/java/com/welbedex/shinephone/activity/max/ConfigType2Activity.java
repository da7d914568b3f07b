package com.welbedex.shinephone.activity.max;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * Reads two consecutive registers (the funs row of the "type" extra) and writes them back with one
 * function-16 request; a field left empty keeps the value read. ConfigType4Activity and
 * ConfigType6Activity do the same with four and six registers.
 */
public class ConfigType2Activity extends DemoBase {

    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.etContent1)
    EditText mEtContent1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.etContent2)
    EditText mEtContent2;
    @BindView(R.id.tvContent2)
    TextView mTvContent2;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    /**
     * Row of funs and titles taken from the "type" extra, 0 when the extra is missing.
     */
    int mType = 0;
    private String mTitle;
    private String readStr;
    /** {function 3, first register, last register} per type. */
    int[][] funs;
    int[][] titles;
    EditText[] mEts;
    TextView[] mTvs;
    /**
     * Values from the last good read, null until one has succeeded. A write starts from them.
     */
    private int[] mValues;
    /**
     * The values the function-16 write sends, one per register.
     */
    private int[] mSetValues;
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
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
        initRegisters();
    }

    /**
     * Package-private, so a subclass in this package can supply its own layout.
     */
    int layoutId() {
        return R.layout.activity_config_type2;
    }

    /** Sets funs, titles and the rows' fields, and shows the titles of the "type" extra. */
    void initRegisters() {
        funs = new int[][]{{3, 52, 53}};
        titles = new int[][]{{R.string.m并网低电网电压, R.string.m并网高电网电压}};
        // Index i in mEts, mTvs and mValues is the i-th register of the funs row. mEts and mTvs
        // need the same length, because a write indexes the clone of mValues with mEts.
        mEts = new EditText[]{mEtContent1, mEtContent2};
        mTvs = new TextView[]{mTvContent1, mTvContent2};
        showTitles(mTvTitle1, mTvTitle2);
    }

    void showTitles(TextView... views) {
        for (int i = 0; i < views.length; i++) {
            // titles[mType] needs at least as many entries as views are passed.
            views[i].setText(titles[mType][i]);
        }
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
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @OnClick(R.id.btnSetting)
    public void onViewClicked() {
        // A read has to come first, because empty fields are filled with the read values.
        if (mValues == null) {
            toast(R.string.m请先读取值);
            return;
        }
        // The clone keeps mValues as read. Example: read {220, 250}, first field empty, second
        // field "260" → sends {220, 260}.
        int[] set = mValues.clone();
        try {
            for (int i = 0; i < mEts.length; i++) {
                String s = mEts[i].getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    set[i] = Integer.parseInt(s);
                }
            }
        } catch (NumberFormatException e) {
            toast(R.string.m363设置失败);
            return;
        }
        mSetValues = set;
        Mydialog.Show(mContext);
        mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
    }

    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    byte[] send = SocketClientUtil.sendMsgToServer10(mClientUtilW, funs[mType], mSetValues);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    // The connection is closed whatever the reply. The fields are cleared only on
                    // success.
                    SocketClientUtil.close(mClientUtilW);
                    BtnDelayUtil.refreshFinish();
                    if (MaxUtil.isCheckFull10(mContext, (byte[]) msg.obj)) {
                        toast(R.string.all_success);
                        for (EditText et : mEts) {
                            et.setText("");
                        }
                        // The values shown are read back from the device.
                        readRegisterValue();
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
                    try {
                        byte[] bytes = (byte[]) msg.obj;
                        if (ModbusUtil.checkModbus(bytes)) {
                            byte[] bs = RegisterParseUtil.removePro17(bytes);
                            // Replaced only after a valid reply. A failed read keeps the earlier
                            // values for the next write.
                            mValues = new int[mTvs.length];
                            for (int i = 0; i < mTvs.length; i++) {
                                mValues[i] = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1));
                                mTvs[i].setText(readStr + ":" + mValues[i]);
                            }
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                    } finally {
                        // Runs even when parsing throws, so the connection and the button state
                        // are always released.
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };
}
