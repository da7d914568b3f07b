package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.util.Locale;

/**
 * The TLX's present fault and warning: input registers 3100-3109 hold the fault code and its
 * sub-code, the warning code and its sub-code, and when (year from 2000, month, day, hour, minute,
 * second).
 */
public class TLXWarningActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvErrCode)
    TextView mTvErrCode;
    @BindView(R.id.tvErrCodeContent)
    TextView mTvErrCodeContent;
    @BindView(R.id.tvError)
    TextView mTvError;
    @BindView(R.id.tvErrorContent)
    TextView mTvErrorContent;
    @BindView(R.id.tvWarm)
    TextView mTvWarm;
    @BindView(R.id.tvWarnContent)
    TextView mTvWarnContent;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    /**
     * Function 4 reads input registers 3100-3109, ten registers found at indices 0-9 in bs.
     */
    private int[] funs = {4, 3100, 3109};
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlx_warning);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        setHeaderTvTitle(headerView, getString(R.string.m370读取), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRegisterValue();
            }
        });
        mTvErrCode.setText(R.string.m121故障);
        mTvError.setText(R.string.maxtool_err_text);
        mTvWarm.setText(R.string.m190警告);
        readRegisterValue();
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    /**
     * This returns one register by its index from 3100.
     */
    private static int reg(byte[] bs, int i) {
        return MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1));
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    SocketClientUtil.sendMsgToServer(mClientUtil, funs);
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    SocketClientUtil.close(mClientUtil);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    if (ModbusUtil.checkModbus(bytes)) {
                        byte[] bs = RegisterParseUtil.removePro17(bytes);
                        int err = reg(bs, 0);
                        int warn = reg(bs, 2);
                        // The code is shown as "fault.sub-code" even when there is no fault, in
                        // which case it is 0.0.
                        mTvErrCodeContent.setText(err + "." + reg(bs, 1));
                        // A fault code of 0 means no fault, so the description is left blank.
                        mTvErrorContent.setText(err == 0 ? "" : MaxUtil.getErrContentByCode(mContext, err));
                        // Warnings are described with getErrContentByCodeNew, not the fault table.
                        // With no warning the line is blank.
                        mTvWarnContent.setText(warn == 0 ? "" : warn + "." + reg(bs, 3) + " "
                                + MaxUtil.getErrContentByCodeNew(mContext, warn));
                        // Locale.ENGLISH keeps the digits ASCII on every device. The year register
                        // counts from 2000, so it is added to 2000.
                        mTvTime.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d",
                                2000 + reg(bs, 4), reg(bs, 5), reg(bs, 6), reg(bs, 7), reg(bs, 8), reg(bs, 9)));
                        toast(R.string.all_success);
                    } else {
                        toast(R.string.all_failed);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, null, mTvRight);
                    break;
            }
        }
    };
}
