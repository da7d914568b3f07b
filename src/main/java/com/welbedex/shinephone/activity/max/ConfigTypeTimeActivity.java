package com.welbedex.shinephone.activity.max;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

import java.util.Calendar;
import java.util.Locale;

/**
 * The device clock: six registers (year, month, day, hour, minute, second) read and, after a date
 * and a time are picked, written with one function-16 request.
 */
public class ConfigTypeTimeActivity extends DemoBase {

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
     * Selects the row of funs. There is a single row, so it must be 0.
     */
    private int mType = 0;
    private String mTitle;
    private String readStr;
    private int[][] funs;
    /**
     * Stays null until both a date and a time are picked. Holds year, month, day, hour, minute,
     * second in register order.
     */
    private int[] mSetValues;
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_type_time);
        ButterKnife.bind(this);
        initIntent();
        readStr = getString(R.string.m369读取值);
        // Registers 45 to 50 hold six values: year, month, day, hour, minute, second. They map to
        // t[0] to t[5] and mSetValues.
        funs = new int[][]{{3, 45, 50}};
        mTvTitle1.setText(mTitle);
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

    /**
     * Needs at least six entries. Locale.ENGLISH keeps ASCII digits and fixed widths whatever the
     * device language is.
     */
    private static String timeText(int[] t) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d", t[0], t[1], t[2], t[3], t[4], t[5]);
    }

    @OnClick({R.id.btnSelect, R.id.btnSetting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnSelect:
                // Used only to open the pickers at the current date and time.
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, (view, year, month, day) -> {
                    // The time picker opens only after a date is chosen. Cancelling either picker
                    // leaves mSetValues as it was.
                    new TimePickerDialog(this, (view1, hour, minute) -> {
                        // DatePicker months start at 0, the register's at 1, hence + 1. Seconds
                        // are always written as 0.
                        mSetValues = new int[]{year, month + 1, day, hour, minute, 0};
                        mBtnSelect.setText(timeText(mSetValues));
                    }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btnSetting:
                if (mSetValues == null) {
                    toast(getString(R.string.m257请选择设置值));
                    return;
                }
                Mydialog.Show(mContext);
                mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
                break;
        }
    }

    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    // One function-16 request writes all six registers of the read range.
                    // mSetValues must have as many entries as the range has registers.
                    byte[] send = SocketClientUtil.sendMsgToServer10(mClientUtilW, funs[mType], mSetValues);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtilW);
                    BtnDelayUtil.refreshFinish();
                    // The display changes only on success. It shows the value sent, not a fresh
                    // read.
                    if (MaxUtil.isCheckFull10(mContext, (byte[]) msg.obj)) {
                        toast(R.string.all_success);
                        mTvContent1.setText(readStr + ":" + timeText(mSetValues));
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
                        byte[] bs = RegisterParseUtil.removePro17(bytes);
                        int[] t = new int[6];
                        for (int i = 0; i < t.length; i++) {
                            // t[i] is register 45 + i, read one register at a time.
                            t[i] = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1));
                        }
                        mTvContent1.setText(readStr + ":" + timeText(t));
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
