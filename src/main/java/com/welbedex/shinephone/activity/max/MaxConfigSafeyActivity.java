/*
 * Reads one setting from the device over a socket, shows its lowest bit, and lets the user pick a
 * new value and write it back. Reading and writing each open their own connection, paired with
 * their own main-thread Handler. Each handler sends its request on message 5, checks the reply on
 * message 7 and then closes the connection. Any other message code goes to BtnDelayUtil to update
 * the setting button and the right header text. A read runs on start and from the header action; a
 * write is allowed only after an item is picked and a read has stored a value.
 */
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
import com.mylhyl.circledialog.CircleDialog;

import org.xutils.common.util.LogUtil;

public class MaxConfigSafeyActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.btnSetting)
    Button mBtnSetting;
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    /**
     * Index into funs, funsSet and items, taken from the "type" extra with 0 as the default.
     */
    private int mType = 0;
    private String mTitle;

    private byte[] sendBytes;
    private SocketClientUtil mClientUtil;
    private String[][] items;
    private String[] nowItems;
    private SocketClientUtil mClientUtilW;
    private int[][] funs;
    /**
     * Request row chosen by the setting button and sent by the write handler on message 5.
     */
    private int[] nowSet = null;
    String readStr;
    private int[][][] funsSet;
    private int mReadValue = -1;
    /**
     * Index of the item picked in the dialog; -1 until the user chooses one.
     */
    private int nowPos = -1;
    /**
     * Value from the last successful read. It stays -1 until then, which blocks the setting
     * button.
     */
    private int nowValue = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_config_safey);
        ButterKnife.bind(this);
        initString();
        initIntent();
        initHeaderView();
        readRegisterValue();
    }

    private void initString() {
        readStr = getString(R.string.m369读取值);
        // Each row holds the three arguments handed to ModbusUtil.sendMsg to read the setting for
        // one type.
        funs = new int[][]{
                {0x03, 0x01, 0x01},
        };
        // Per type, one write row per selectable item. The rows differ only in their last element,
        // which onViewClicked replaces with the picked index before sending.
        funsSet = new int[][][]{
                {
                        {0x06, 0x01, 0x00},
                        {0x06, 0x01, 0x01},
                },
        };

        // Item labels per type, in the same order as that type's funsSet rows, so a dialog
        // position doubles as the row index.
        items = new String[][]{
                {getString(R.string.重复5), getString(R.string.重复4)},
        };
        nowItems = items[mType];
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
            public void onClick(View view) {
                finish();
            }
        });
        setHeaderTitle(headerView, mTitle);
        setHeaderTvTitle(headerView, getString(R.string.m370读取), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readRegisterValue();
            }
        });
    }

    private void readRegisterValue() {
        connectServer();
    }

    private void connectServer() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    private void connectServerWrite() {
        Mydialog.Show(mContext);
        mClientUtilW = SocketClientUtil.connectServer(mHandlerW);
    }

    /**
     * Builds the request from the row's three values and sends it on the given connection. With no
     * connection, nothing is sent, a new read connection is opened and null is returned.
     */
    private byte[] sendMsg(SocketClientUtil clientUtil, int[] fun) {
        byte[] send = null;
        if (clientUtil != null) {
            send = ModbusUtil.sendMsg(fun[0], fun[1], fun[2]);
            clientUtil.sendMsg(send);
        } else {
            connectServer();
        }
        return send;
    }

    @OnClick({R.id.btnSelect, R.id.btnSetting})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnSelect:
                new CircleDialog.Builder()
                        .setWidth(0.8f)
                        .setMaxHeight(0.5f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.countryandcity_first_country))
                        .setItems(nowItems, (parent, view1, position, id) -> {
                    // The label is shown with its index, so choosing the second of two items shows
                    // that item's text followed by "(1)".
                    if (nowItems != null && nowItems.length > position) {
                        mBtnSelect.setText(nowItems[position] + "(" + position + ")");
                        nowPos = position;
                    }
                })
                        .setNegative(getString(R.string.Fragment4_cancel), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.btnSetting:
                if (nowPos == -1) {
                    toast(getString(R.string.m257请选择设置值));
                    return;
                }
                if (nowValue == -1) {
                    toast(R.string.m请先读取值);
                    return;
                }
                // Looks up the row by the picked position, then overwrites its last element with
                // that same position masked to 16 bits. Picking index 1 yields the row {0x06,
                // 0x01, 1}, and nowSet keeps that array for the write handler.
                int[] now = funsSet[mType][nowPos];
                now[2] = 0xFFFF & nowPos;
                nowSet = now;
                // The write goes out over a fresh connection, and nothing is sent until mHandlerW
                // receives message 5.
                connectServerWrite();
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
                    sendBytes = sendMsg(mClientUtilW, nowSet);
                    LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(sendBytes));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] receviceBytes = (byte[]) msg.obj;
                        // Write replies are judged by MaxUtil.checkReceiverFull, while reads use
                        // ModbusUtil.checkModbus.
                        boolean isOk = MaxUtil.checkReceiverFull(receviceBytes);
                        if (isOk) {
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收写入：" + SocketClientUtil.bytesToHexString(receviceBytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on success, failure and exceptions alike, so every write attempt
                        // closes its connection and ends the button's busy state.
                        SocketClientUtil.close(mClientUtilW);
                        BtnDelayUtil.refreshFinish();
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
                    // Sends the read row for the current type; the returned bytes are only logged.
                    byte[] sendBytesR = sendMsg(mClientUtil, funs[mType]);
                    LogUtil.i("发送读取：" + SocketClientUtil.bytesToHexString(sendBytesR));
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] receviceBytesR = (byte[]) msg.obj;
                        boolean isOkR = ModbusUtil.checkModbus(receviceBytesR);
                        if (isOkR) {
                            // The validated reply is stripped by removePro17 and reduced to one
                            // value by obtainValueOne. That value both unlocks writing and is
                            // displayed.
                            byte[] bytes = RegisterParseUtil.removePro17(receviceBytesR);
                            nowValue = MaxWifiParseUtil.obtainValueOne(bytes);
                            // Only bit 0 is shown, so a read value of 3 displays as 1 and a value
                            // of 2 as 0.
                            int tv = nowValue & 0x01;
                            mTvContent1.setText(readStr + ":" + tv);
                            toast(R.string.all_success);
                        } else {
                            toast(R.string.all_failed);
                        }
                        LogUtil.i("接收读取：" + SocketClientUtil.bytesToHexString(receviceBytesR));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the read connection whatever the outcome, including a malformed
                        // reply that throws during parsing.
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
