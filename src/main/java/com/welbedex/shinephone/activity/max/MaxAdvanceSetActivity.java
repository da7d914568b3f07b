package com.welbedex.shinephone.activity.max;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import java.util.ArrayList;

/**
 * Register console: sends a request of function 3, 4 (read "length" registers) or 6 (write
 * "length" as the value) at an address, lists the frames sent and received, and shows the
 * registers a reply holds. The link stays open until Stop.
 */
public class MaxAdvanceSetActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etCommand)
    EditText mEtCommand;
    @BindView(R.id.etRegisterAddress)
    EditText mEtRegisterAddress;
    @BindView(R.id.etLengthData)
    EditText mEtLengthData;
    @BindView(R.id.btnStart)
    Button mBtnStart;
    @BindView(R.id.rvSend)
    RecyclerView mRvSend;
    @BindView(R.id.rvReceiver)
    RecyclerView mRvReceiver;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.scrollView1)
    ScrollView mScrollView1;
    @BindView(R.id.tvClear)
    TextView mTvClear;
    @BindView(R.id.btnStop)
    Button mBtnStop;

    private ToolsV1Adapter mSendAdapter, mReceiverAdapter;
    private SocketClientUtil mClientUtil;
    /**
     * Set when the link opens and cleared by stop(). While true, Start reuses the open link.
     */
    private boolean mConnected;
    /**
     * The last request built. parse() labels reply registers from its start address, mNowFun[1].
     */
    private int[] mNowFun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_advance_set);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mRvSend.setLayoutManager(new LinearLayoutManager(this));
        mSendAdapter = new ToolsV1Adapter(new ArrayList<String>());
        mRvSend.setAdapter(mSendAdapter);
        mRvReceiver.setLayoutManager(new LinearLayoutManager(this));
        mReceiverAdapter = new ToolsV1Adapter(new ArrayList<String>());
        mRvReceiver.setAdapter(mReceiverAdapter);
    }

    @OnClick({R.id.btnStart, R.id.tvClear, R.id.btnStop})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                int fun;
                int reg;
                int len;
                try {
                    fun = Integer.parseInt(mEtCommand.getText().toString().trim());
                    reg = Integer.parseInt(mEtRegisterAddress.getText().toString().trim());
                    len = Integer.parseInt(mEtLengthData.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // An empty or non-numeric field stops here without sending.
                    toast(R.string.all_blank);
                    return;
                }
                if (fun != 3 && fun != 4 && fun != 6) {
                    toast(R.string.maxtool_fun_wrong);
                    return;
                }
                // For 3 and 4 the third entry is the end address: address 100, length 3 gives {3,
                // 100, 102}. For 6 the length field is the value to write.
                mNowFun = fun == 6 ? new int[]{6, reg, len} : new int[]{fun, reg, reg + len - 1};
                // With no link yet, the request is sent when the handler gets message 5.
                if (mConnected) {
                    send();
                } else {
                    Mydialog.Show(mContext);
                    mClientUtil = SocketClientUtil.connectServer(mHandler);
                }
                break;
            case R.id.tvClear:
                mSendAdapter.replaceData(new ArrayList<String>());
                mReceiverAdapter.replaceData(new ArrayList<String>());
                mTextView.setText("");
                break;
            case R.id.btnStop:
                stop();
                break;
        }
    }

    private void send() {
        BtnDelayUtil.sendMessage(mHandler);
        byte[] bytes = SocketClientUtil.sendMsgToServer(mClientUtil, mNowFun);
        mSendAdapter.addData(SocketClientUtil.bytesToHexString(bytes));
    }

    private void stop() {
        SocketClientUtil.close(mClientUtil);
        mClientUtil = null;
        mConnected = false;
    }

    @Override
    protected void onDestroy() {
        // Closes the link before the screen goes, so it never outlives the activity.
        stop();
        super.onDestroy();
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    mConnected = true;
                    send();
                    break;
                // Unlike the setting screens, the link is not closed after a reply.
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    mReceiverAdapter.addData(SocketClientUtil.bytesToHexString(bytes));
                    mTextView.setText(parse(bytes));
                    break;
                // A dropped link clears the state, so the next Start reconnects instead of sending
                // on a dead link.
                case SocketClientUtil.WHAT_CLOSED:
                case SocketClientUtil.WHAT_ERROR:
                    stop();
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnStart, null);
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnStart, null);
                    break;
            }
        }
    };

    private String parse(byte[] bytes) {
        if (!ModbusUtil.checkModbus(bytes)) {
            return getString(R.string.all_failed);
        }
        // The reply's second byte is the function code; & 0xFF keeps it in 0 to 255.
        int fun = bytes[1] & 0xFF;
        StringBuilder sb = new StringBuilder();
        if (fun == 3 || fun == 4) {
            byte[] bs = RegisterParseUtil.removePro17(bytes);
            int start = mNowFun[1];
            // Each register is labelled with its address, e.g. start 100 gives 100, 101, ….
            for (int i = 0; i < bs.length / 2; i++) {
                sb.append(start + i).append(": ")
                        .append(MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1))).append("\n");
            }
        } else {
            // A function-6 reply echoes the address and the value written. It is shown as "address
            // = value".
            byte[] bs = RegisterParseUtil.removePro17Fun6(bytes);
            sb.append(MaxWifiParseUtil.obtainValueOne(bs)).append(" = ")
                    .append(MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, 1, 0, 1)));
        }
        return sb.toString();
    }
}
