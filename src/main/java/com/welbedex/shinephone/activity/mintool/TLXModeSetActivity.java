package com.welbedex.shinephone.activity.mintool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * TLX model/mode code. Register 117 tells the layout: 4 is the new one, seven values in registers
 * 118-124; any other value the old one, eight hex digits in registers 43-44 (as on MAX).
 */
public class TLXModeSetActivity extends DemoBase {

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
    @BindView(R.id.llModeTypeOld2)
    LinearLayout mLlModeTypeOld2;
    @BindView(R.id.et1New4)
    EditText mEt1New4;
    @BindView(R.id.et2New4)
    EditText mEt2New4;
    @BindView(R.id.et3New4)
    EditText mEt3New4;
    @BindView(R.id.et4New4)
    EditText mEt4New4;
    @BindView(R.id.et5New4)
    EditText mEt5New4;
    @BindView(R.id.et6New4)
    EditText mEt6New4;
    @BindView(R.id.et7New4)
    EditText mEt7New4;
    @BindView(R.id.llModeTypeNew4)
    LinearLayout mLlModeTypeNew4;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    private String mTitle;
    private String readStr;
    /**
     * One holding-register read (function 3) of 43-124 covers both layouts: 43-44 for the old one,
     * plus 117 and 118-124.
     */
    private int[] funs = {3, 43, 124};
    private EditText[] mEtsOld, mEtsNew;
    /** -1 until read, then the value of register 117. */
    private int mModeType = -1;
    private int[] mSetFun;
    private int[] mSetValues;
    private SocketClientUtil mClientUtil, mClientUtilW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlx_mode_set);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
        }
        readStr = getString(R.string.m369读取值);
        mEtsOld = new EditText[]{mEt1, mEt2, mEt3, mEt4, mEt5, mEt6, mEt7, mEt8};
        mEtsNew = new EditText[]{mEt1New4, mEt2New4, mEt3New4, mEt4New4, mEt5New4, mEt6New4, mEt7New4};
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
        readRegisterValue();
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @OnClick(R.id.btnSetting)
    public void onViewClicked() {
        // Which fields to write depends on register 117, so a read must succeed first.
        if (mModeType == -1) {
            toast(R.string.m请先读取值);
            return;
        }
        try {
            if (mModeType == 4) {
                // Function 16 writes registers 118-124, seven values, one for each field in
                // mEtsNew.
                mSetFun = new int[]{16, 118, 124};
                mSetValues = new int[mEtsNew.length];
                for (int i = 0; i < mEtsNew.length; i++) {
                    // Each field is read as a decimal number. An empty or non-numeric field
                    // throws, so nothing is sent.
                    mSetValues[i] = Integer.parseInt(mEtsNew[i].getText().toString().trim());
                }
            } else {
                int high = 0;
                int low = 0;
                for (int i = 0; i < mEtsOld.length; i++) {
                    // Each old-layout field must be a single hex digit. A value such as "10" (16)
                    // or a negative one is rejected.
                    int digit = Integer.parseInt(mEtsOld[i].getText().toString().trim(), 16);
                    if (digit < 0 || digit > 15) {
                        throw new NumberFormatException();
                    }
                    // The first four digits form register 43 and the last four form 44. For
                    // example, 1 2 A B 0 0 3 F gives 0x12AB = 4779 and 0x003F = 63.
                    if (i < 4) {
                        high = (high << 4) | digit;
                    } else {
                        low = (low << 4) | digit;
                    }
                }
                mSetFun = new int[]{16, 43, 44};
                mSetValues = new int[]{high, low};
            }
        } catch (NumberFormatException e) {
            toast(R.string.maxtool_mode_digits);
            return;
        }
        Mydialog.Show(mContext);
        // The write uses its own connection and handler, so its replies are never parsed as read
        // data.
        mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
    }

    Handler mHandlerW = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    // The write frame is built from mSetFun and mSetValues as they were when the
                    // button was pressed.
                    byte[] send = SocketClientUtil.sendMsgToServer10(mClientUtilW, mSetFun, mSetValues);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(send));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtilW);
                    BtnDelayUtil.refreshFinish();
                    // The values are read again only after a confirmed write, so the fields show
                    // what the device now holds.
                    if (MaxUtil.isCheckFull10(mContext, (byte[]) msg.obj)) {
                        toast(R.string.all_success);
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
                    // A reply that fails the frame check leaves mModeType and the fields
                    // unchanged.
                    if (ModbusUtil.checkModbus(bytes)) {
                        showValues(RegisterParseUtil.removePro17(bytes));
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

    /** bs holds registers 43 to 124. */
    private void showValues(byte[] bs) {
        // bs starts at register 43, so 117 - 43 = 74 is register 117's index.
        mModeType = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, 117 - 43, 0, 1));
        mLlModeTypeNew4.setVisibility(mModeType == 4 ? View.VISIBLE : View.GONE);
        // Any value other than 4, including 0, uses the old eight-digit layout.
        mLlModeTypeOld2.setVisibility(mModeType == 4 ? View.GONE : View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        if (mModeType == 4) {
            for (int i = 0; i < mEtsNew.length; i++) {
                // Index 118 - 43 + i gives registers 118-124, from index 75 to 81.
                int v = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, 118 - 43 + i, 0, 1));
                mEtsNew[i].setText(String.valueOf(v));
                sb.append(i == 0 ? "" : "-").append(v);
            }
        } else {
            // %08X zero-pads to eight upper-case digits so each of the eight fields gets exactly
            // one. For example, 43 = 0x12AB and 44 = 0x003F show as 12AB003F.
            String code = String.format("%08X", MaxWifiParseUtil.obtainValueHAndL(bs));
            for (int i = 0; i < mEtsOld.length; i++) {
                mEtsOld[i].setText(code.substring(i, i + 1));
            }
            sb.append(code);
        }
        // The summary is joined with dashes for the new layout (e.g. 1-0-3), or is the eight-digit
        // code for the old one.
        mTvContent1.setText(readStr + ":" + sb);
    }
}
