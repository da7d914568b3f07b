package com.welbedex.shinephone.activity.max;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
 * The model/mode code: eight hex digits held in two registers (four in each, first digit highest),
 * one field per digit; written with one function-16 request.
 */
public class MaxModeSetActivity extends DemoBase {

    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.et1)
    EditText mEt1;
    @BindView(R.id.et2)
    EditText mEt2;
    @BindView(R.id.et3)
    EditText mEt3;
    @BindView(R.id.et4)
    EditText mEt4;
    @BindView(R.id.et5)
    EditText mEt5;
    @BindView(R.id.et6)
    EditText mEt6;
    @BindView(R.id.et7)
    EditText mEt7;
    @BindView(R.id.et8)
    EditText mEt8;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    private String mTitle;
    private String readStr;
    /**
     * Function 3 reads holding registers 43-44. The same array gives the register range for the
     * function-16 write.
     */
    private int[] funs = {3, 43, 44};
    private EditText[] mEts;
    private int[] mSetValues;
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_mode_set);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
        }
        readStr = getString(R.string.m369读取值);
        mEts = new EditText[]{mEt1, mEt2, mEt3, mEt4, mEt5, mEt6, mEt7, mEt8};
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
        // Reads on open so that the eight fields start from the device's current value.
        readRegisterValue();
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @OnClick(R.id.btnSetting)
    public void onViewClicked() {
        // The first four fields make the high register and the last four the low one. For example,
        // 1,2,A,F,0,0,0,3 gives high 0x12AF and low 0x0003.
        int high = 0;
        int low = 0;
        try {
            for (int i = 0; i < mEts.length; i++) {
                int digit = Integer.parseInt(mEts[i].getText().toString().trim(), 16);
                // parseInt with radix 16 accepts "-1" and "10". This range check rejects them, so
                // only a single hex digit passes. Empty text throws inside parseInt.
                if (digit < 0 || digit > 15) {
                    throw new NumberFormatException();
                }
                if (i < 4) {
                    // Each digit shifts in 4 bits, so four digits fill exactly 16 bits.
                    high = (high << 4) | digit;
                } else {
                    low = (low << 4) | digit;
                }
            }
        } catch (NumberFormatException e) {
            toast(R.string.maxtool_mode_digits);
            return;
        }
        // Kept in a field because the write is built later, when mHandlerW gets message 5.
        mSetValues = new int[]{high, low};
        Mydialog.Show(mContext);
        // The write has its own client and handler, so its reply is never parsed as a read.
        mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
    }

    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    byte[] send = SocketClientUtil.sendMsgToServer10(mClientUtilW, funs, mSetValues);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtilW);
                    BtnDelayUtil.refreshFinish();
                    if (MaxUtil.isCheckFull10(mContext, (byte[]) msg.obj)) {
                        toast(R.string.all_success);
                        // After a write that passes the check, the registers are read back so that
                        // the fields show what the device holds.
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
                    byte[] send = SocketClientUtil.sendMsgToServer(mClientUtil, funs);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtil);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    if (ModbusUtil.checkModbus(bytes)) {
                        // %08X zero-pads to eight upper-case digits, so 0x2AF0003 becomes
                        // "02AF0003" and the loop below has a digit for each field.
                        String code = String.format("%08X", MaxWifiParseUtil.obtainValueHAndL(RegisterParseUtil.removePro17(bytes)));
                        mTvContent1.setText(readStr + ":" + code);
                        for (int i = 0; i < mEts.length; i++) {
                            mEts[i].setText(code.substring(i, i + 1));
                        }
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
