/*
 * Reads and writes one numeric setting that is split across two registers, talking to the device
 * over a socket. The header's read text opens a connection handled by mHandlerRead. When the
 * socket is ready (message 5), that handler sends the funs[mType] request, and on the reply
 * (message 7) it shows the parsed value and closes. The setting button splits the typed number
 * into high and low parts stored in nowSet, then opens a connection handled by mHandlerWrite. That
 * handler sends one pending row per ready message and chains to the next row after each good
 * reply. nowSet is shared between the click handler and mHandlerWrite, and a third element of -1
 * marks a row with nothing left to send.
 */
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

public class ConfigTypeHLActivity extends DemoBase {

    /**
     * Taken from the "type" extra and used as a row index into funs. Only row 0 exists, so only
     * type 0 can be indexed.
     */
    private int mType = -1;
    private String mTitle;

    /**
     * Reading and writing use separate connections, so each handler closes only its own client.
     */
    private SocketClientUtil mClientUtilWriter, mClientUtilRead;
    private byte[] sendBytes;
    /**
     * Each nowSet row is a write request whose element 2 holds the value to send, or -1 when
     * nothing is pending. funs holds one read request per type.
     */
    private int[][] nowSet, funs;
    private int[][][] funsSet;
    String readStr;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.etContent1)
    EditText mEtContent1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_type_hl);
        // Has to follow setContentView, because binding searches the window's decor view for the
        // widgets.
        ButterKnife.bind(this);
        // initIntent must run first, because initString indexes funs with mType and both
        // initString and initHeaderView show mTitle.
        initIntent();
        initString();
        initHeaderView();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mTitle = mIntent.getStringExtra("title");
            mType = mIntent.getIntExtra("type", -1);
        }
    }

    private void initString() {
        readStr = getString(R.string.m369读取值);
        funs = new int[][]{{3, 28, 29}};
        // With the single funs row {3, 28, 29}, this gives {6, 28, -1} for the high part and {6,
        // 29, -1} for the low part, both starting with no value pending.
        nowSet = new int[][]{{6, funs[mType][1], -1}, {6, funs[mType][2], -1}};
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
        // The header's title text doubles as the read trigger, so no separate read button is
        // needed.
        setHeaderTvTitle(headerView, getString(R.string.m370读取), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRegisterValue();
            }
        });
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtilRead = SocketClientUtil.connectServer(mHandlerRead);
    }

    private void writeRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtilWriter = SocketClientUtil.connectServer(mHandlerWrite);
    }

    /**
     * Bound to the main looper so that toasts and view changes made in handleMessage run on the UI
     * thread.
     */
    Handler mHandlerWrite = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // socket ready: send the next pending register write
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    if (nowSet == null) {
                        return;
                    }
                    // Both slots spent means every write has been sent and answered, so the
                    // connection is closed and the sequence ends here.
                    if (nowSet[0][2] == -1 && nowSet[1][2] == -1) {
                        removeMessages(303);
                        SocketClientUtil.close(mClientUtilWriter);
                        BtnDelayUtil.refreshFinish();
                        return;
                    }
                    // Scans from the last row down, so the low part goes out before the high part.
                    // Only one row is sent per ready message. For input 70000, the low part 4464
                    // goes first, and on the next pass the high part 1 goes out.
                    for (int i = nowSet.length - 1; i >= 0; i--) {
                        if (nowSet[i][2] != -1) {
                            sendBytes = SocketClientUtil.sendMsgToServer(mClientUtilWriter, nowSet[i]);
                            LogUtil.i("发送写入" + (i + 1) + ":" + SocketClientUtil.bytesToHexString(sendBytes));
                            // Marking the row as sent before the reply arrives lets the next
                            // message 5 move on to the remaining row.
                            nowSet[i][2] = -1;
                            break;
                        }
                    }
                    break;
                // response received
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] bytes = (byte[]) msg.obj;
                        boolean isCheck = MaxUtil.checkReceiverFull(bytes);
                        if (isCheck) {
                            RegisterParseUtil.removePro17Fun6(bytes);
                            toast(getString(R.string.all_success));
                            // A good reply posts another ready message, which sends the next
                            // pending row. Once both rows are -1, the check above closes the
                            // socket.
                            mHandlerWrite.sendEmptyMessage(5);
                        } else {
                            toast(getString(R.string.all_failed));
                            // On a failed check, both pending values are dropped, so a later ready
                            // message cannot resend a partial write.
                            nowSet[0][2] = -1;
                            nowSet[1][2] = -1;
                            SocketClientUtil.close(mClientUtilWriter);
                            BtnDelayUtil.refreshFinish();
                        }
                        LogUtil.i("接收写入:" + SocketClientUtil.bytesToHexString(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                        SocketClientUtil.close(mClientUtilWriter);
                        BtnDelayUtil.refreshFinish();
                    }
                    break;
                default:
                    // Every other message code is passed to BtnDelayUtil together with the setting
                    // button and the right-hand text view.
                    BtnDelayUtil.dealMaxBtnWrite(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };


    Handler mHandlerRead = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // socket ready: send the read request
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    // Sends the whole request row, {3, 28, 29} for type 0, in a single message.
                    byte[] sendBytesR = SocketClientUtil.sendMsgToServer(mClientUtilRead, funs[mType]);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(sendBytesR));
                    break;
                // response received
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] bytes = (byte[]) msg.obj;
                        boolean isCheck = ModbusUtil.checkModbus(bytes);
                        if (isCheck) {
                            byte[] bs = RegisterParseUtil.removePro17(bytes);
                            // The bytes left after RegisterParseUtil.removePro17 are turned into
                            // one number by MaxWifiParseUtil.obtainValueHAndL, and that number is
                            // shown after the read label.
                            int value0 = MaxWifiParseUtil.obtainValueHAndL(bs);
                            mTvContent1.setText(readStr + ":" + value0);
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收读取：" + SocketClientUtil.bytesToHexString(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        SocketClientUtil.close(mClientUtilRead);
                        BtnDelayUtil.refreshFinish();
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mBtnSetting, mTvRight);
                    break;
            }
        }
    };

    @OnClick(R.id.btnSetting)
    public void onViewClicked() {
        String content = mEtContent1.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.all_blank);
        } else {
            try {
                // Text that is not a whole int, including values beyond Integer.MAX_VALUE, goes to
                // the NumberFormatException branch. That branch shows a failure toast and leaves
                // nothing pending.
                int low = Integer.parseInt(content);
                int high = 0;
                // Values up to 65535 go wholly into "low" and "high" stays 0. Above that, "high"
                // gets the value divided by 65536 and "low" the remainder. For example, 70000 gives
                // high = 1 and low = 4464.
                if (low > 65535) {
                    high = low / 65536;
                    low = low % 65536;
                }
                // Both slots are filled before the socket opens, because mHandlerWrite reads them
                // as soon as the connection reports ready.
                nowSet[0][2] = high;
                nowSet[1][2] = low;
                writeRegisterValue();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                toast(getString(R.string.m363设置失败));
                nowSet[0][2] = -1;
                nowSet[1][2] = -1;
            } finally {
                // The input is cleared whether parsing succeeded or failed.
                mEtContent1.setText("");
            }
        }
    }

}
