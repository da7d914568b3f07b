/*
 * Writes optimizer configuration to a device over a socket, one panel at a time. A sticky EventBus
 * event supplies the panel list, which the adapter shows. The confirm button collects the panels
 * that are not yet configured and have an optimizer ID, then opens a connection whose messages
 * arrive on mHandlerWriteAC. That handler sends a multi-register write for the panel at mPos,
 * checks the reply, marks the panel configured and advances mPos. It stops when configList is
 * exhausted or any step fails, closing the socket and the progress dialog.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoToolAdapter;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.qfdqc.views.seattable.PanelBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class TigoToolConfigActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Panels received through the sticky event; initViews copies them into mList, which the
     * adapter displays.
     */
    private List<PanelBean> mPanelList;
    private List<PanelBean> mList;
    private TigoToolAdapter mTigoToolAdapter;
    private SocketClientUtil mClientUtilWriterAC;
    private byte[] sendBytesAC;
    /**
     * Upper limit on how many registers one write may cover: the com address plus up to five ID
     * registers.
     */
    private int configRegisterNum = 6;
    /**
     * Panels queued for writing by the confirm button, walked in order by mPos.
     */
    private List<PanelBean> configList;
    private int mPos;
    /**
     * Write command template: function code, first register and last register; the last entry is
     * rewritten before each send to fit the value count.
     */
    private int nowSetAC[] = {0x10, 3500, 3500 + 5}; //写寄存器
    /**
     * Register values for the current write, rebuilt for each panel.
     */
    private int[] value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_tool_config);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // Registering delivers any sticky List<PanelBean> event at once on the main thread, so
        // onEventBean sets mPanelList before initViews copies it on the next line.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        mTvRight.setText(R.string.all_ok);
        mTvTitle.setText(R.string.m624配置优化器);
        mList = new ArrayList<>();
        mList.addAll(mPanelList);
        mTigoToolAdapter = new TigoToolAdapter(R.layout.item_tigo_tool_config, mList, 2);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mTigoToolAdapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<PanelBean> list) {
        // A null list is replaced by an empty one so the copy in initViews has something to add.
        if (list != null) {
            mPanelList = list;
        } else {
            mPanelList = new ArrayList<>();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //写指令
    private void writeRegisterValueAC() {
        // The returned client is kept so the handler can write through it and close it; connection
        // progress reaches mHandlerWriteAC as message codes.
        mClientUtilWriterAC = SocketClientUtil.connectServer(mHandlerWriteAC);
    }

    Handler mHandlerWriteAC = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int valueSize;
            int comAddr;
            byte[] snBytes;
            String sn;
            // The current panel is looked up for every message code, before the switch picks what
            // to do.
            PanelBean bean = configList.get(mPos);
            switch (what) {
                case -1:
                case 0:
                    SocketClientUtil.close(mClientUtilWriterAC);
                    break;
                // Code 5 sends the write for the panel at mPos; it is also re-posted after each
                // good reply to move on to the next panel.
                case 5:
                    BtnDelayUtil.sendMessageWrite(this);
                    if (bean != null) {
                        sn = bean.getOptimezerId();
                        valueSize = configRegisterNum;
                        // Short IDs shrink the write: an ID of 4 characters gives 4 / 2 + 1 = 3
                        // registers, one for the com address and two for ID data; IDs of 6 or more
                        // characters keep 6.
                        if (sn.length() < configRegisterNum) {
                            valueSize = sn.length() / 2 + 1;
                        }
                        value = new int[valueSize];
                        comAddr = bean.getComAddr();
                        snBytes = sn.getBytes();
                        for (int i = 0; i < valueSize; i++) {
                            // Register 0 carries the com address; each later register i holds a
                            // value that MaxWifiParseUtil reads from the ID bytes at offset i - 1.
                            if (i == 0) {
                                value[i] = comAddr;
                            } else {
                                value[i] = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(snBytes, i - 1, 0, 1));
                            }
                        }
                        // The end register follows the value count: 6 values write 3500 to 3505, 3
                        // values write 3500 to 3502.
                        nowSetAC[2] = nowSetAC[1] + valueSize - 1;
                        sendBytesAC = SocketClientUtil.sendMsgToServer10(mClientUtilWriterAC, nowSetAC, value);
                        LogUtil.i("发送写入：" + SocketClientUtil.bytesToHexString(sendBytesAC));
                    } else {
                        toast("系统错误，请重启应用");
                        SocketClientUtil.close(mClientUtilWriterAC);
                        Mydialog.Dismiss();
                    }
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    try {
                        byte[] bytes = (byte[]) msg.obj;
                        // The reply in msg.obj is validated as an answer to the 0x10 write; a
                        // failed check stops the whole run and leaves the remaining panels
                        // unconfigured.
                        boolean isFlag = MaxUtil.isCheckFull10(mContext, bytes);
                        if (isFlag) {
                            if (bean != null) {
                                bean.setConfig(true);
                                mTigoToolAdapter.notifyDataSetChanged();
                            }
                            // If more panels are left, advance and re-enter case 5 through the
                            // queue; after the last one, report success and tear down the
                            // connection.
                            if (mPos < configList.size() - 1) {
                                mPos++;
                                sendEmptyMessage(5);
                            } else {
                                toast(R.string.all_success);
                                SocketClientUtil.close(mClientUtilWriterAC);
                                Mydialog.Dismiss();
                                BtnDelayUtil.refreshFinish();
                            }
                        } else {
                            SocketClientUtil.close(mClientUtilWriterAC);
                            Mydialog.Dismiss();
                        }
                        LogUtil.i("接收写入：" + SocketClientUtil.bytesToHexString(bytes));
                    } catch (Exception e) {
                        e.printStackTrace();
                        SocketClientUtil.close(mClientUtilWriterAC);
                        BtnDelayUtil.refreshFinish();
                        Mydialog.Dismiss();
                    }
                    break;
                case 12:
                case 200:
                    break;
                // Codes 6 and 303 send the user to the Wi-Fi setup screen.
                case 6:
                case 303:
                    try {
                        MyControl.showJumpWifiSet(TigoToolConfigActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // All other codes are handed to BtnDelayUtil.dealMaxBtn.
                    BtnDelayUtil.dealMaxBtn(this, what, mContext);
            }
        }
    };

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                configList = new ArrayList<>();
                int size = mTigoToolAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    PanelBean item = mTigoToolAdapter.getItem(i);
                    // Only panels not yet marked configured and with an optimizer ID longer than
                    // one character are written.
                    if (item != null && !item.isConfig() && item.getOptimezerId().length() > 1) {
                        configList.add(item);
                    }
                }
                // With nothing to write, show a message and skip opening a connection.
                if (configList.size() == 0) {
                    toast(R.string.about_cache_ok);
                    return;
                }
                // The walk restarts at the first queued panel each time the button is pressed.
                mPos = 0;
                Mydialog.Show(this);
                writeRegisterValueAC();
                break;
        }
    }
}
