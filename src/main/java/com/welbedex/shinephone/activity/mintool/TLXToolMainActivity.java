package com.welbedex.shinephone.activity.mintool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * TLX / TLX-H local tool: model code, faults and warnings, and the BDC, battery and off-grid
 * pages. Those three show the values read here (input registers 3000-3011), handed over as a
 * sticky MaxDataBean.
 */
public class TLXToolMainActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.headerView)
    View mHeaderView;

    /**
     * Function 4 reads input registers 3000-3011, twelve registers found at indices 0-11 in bs.
     */
    private int[] funs = {4, 3000, 3011};
    /**
     * The order must match the menu list built in onCreate, because onItemClick indexes this array
     * by position.
     */
    private Class<?>[] mClasses = {TLXModeSetActivity.class, TLXWarningActivity.class, TLXHBDCActivity.class,
            TLXHBattryActivity.class, TLXHLiwangActivity.class};
    private ToolsV1Adapter mAdapter;
    private MaxDataBean mData;
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlx_tool_main);
        ButterKnife.bind(this);
        setHeaderImage(mHeaderView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(R.string.maxtool_tlx);
        setHeaderTvTitle(mHeaderView, getString(R.string.m370读取), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readRegisterValue();
            }
        });
        List<String> list = new ArrayList<>();
        for (int t : new int[]{R.string.tlxtool_mode, R.string.tlxtool_warn, R.string.tlxtool_bdc,
                R.string.tlxtool_bat, R.string.tlxtool_offgrid}) {
            list.add(getString(t));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ToolsV1Adapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        readRegisterValue();
    }

    private void readRegisterValue() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 2-4 (BDC, battery, off-grid) show the values read here. The first two screens
        // read their own registers.
        if (position >= 2) {
            if (mData == null) {
                toast(R.string.m请先读取值);
                return;
            }
            // A sticky post still reaches the page, which registers only after it starts. The last
            // read stays posted.
            EventBus.getDefault().postSticky(mData);
        }
        Intent intent = new Intent(this, mClasses[position]);
        intent.putExtra("title", mAdapter.getItem(position));
        jumpTo(intent, false);
    }

    private static double reg(byte[] bs, int i, int scale) {
        int v = MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1));
        // A scale of 1 returns the raw value. 10 keeps one decimal and 100 keeps two. For example,
        // 2305 with scale 10 gives 230.5, and 5002 with scale 100 gives 50.02.
        return scale == 1 ? v : Arith.div(v, scale, scale == 10 ? 1 : 2);
    }

    /** Currents are signed: negative while charging. */
    private static double signed(byte[] bs, int i) {
        // The cast to short makes the register signed. For example, 0xFFF6 (65526) becomes -10,
        // which is shown as -1.0.
        return Arith.div((short) MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1)), 10, 1);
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
                        MaxDataBean data = new MaxDataBean();
                        data.setBdcVolt(reg(bs, 0, 10));
                        data.setBdcCurr(signed(bs, 1));
                        data.setBdcPower(reg(bs, 2, 10));
                        // Status, SOC and EPS status are whole numbers and use scale 1.
                        data.setBdcStatus((int) reg(bs, 3, 1));
                        data.setSoc((int) reg(bs, 4, 1));
                        data.setBatVolt(reg(bs, 5, 10));
                        data.setBatCurr(signed(bs, 6));
                        data.setBatTemp(reg(bs, 7, 10));
                        data.setEpsVolt(reg(bs, 8, 10));
                        data.setEpsFreq(reg(bs, 9, 100));
                        data.setEpsPower(reg(bs, 10, 10));
                        data.setEpsStatus((int) reg(bs, 11, 1));
                        // mData is replaced only after a valid reply. A failed read keeps the
                        // previous values for the pages.
                        mData = data;
                        toast(R.string.all_success);
                    } else {
                        toast(R.string.all_failed);
                    }
                    break;
                default:
                    // There is no write button on this screen, so null is passed for it.
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, null, mTvRight);
                    break;
            }
        }
    };
}
