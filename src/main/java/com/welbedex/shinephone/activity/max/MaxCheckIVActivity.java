package com.welbedex.shinephone.activity.max;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * I-V curve scan of the PV input: 10 voltages (0.1 V) then 10 currents (0.01 A) in input registers
 * 2000-2019; shown as the I-V or the P-V curve, with open-circuit voltage, short-circuit current and
 * the maximum power point.
 */
public class MaxCheckIVActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rBtn1)
    RadioButton mRBtn1;
    @BindView(R.id.rBtn2)
    RadioButton mRBtn2;
    @BindView(R.id.tvStart)
    TextView mTvStart;
    @BindView(R.id.tvLastTime)
    TextView mTvLastTime;
    @BindView(R.id.readView)
    View mReadView;
    @BindView(R.id.tvYUnit)
    TextView tvYUnit;
    @BindView(R.id.tvXUnit)
    TextView tvXUnit;

    /**
     * Function 4 (read input registers) over registers 2000-2019. That is 20 registers: the first
     * 10 are voltages and the last 10 are currents.
     */
    private int[] funs = {4, 2000, 2019};
    private double[] mVolts, mCurrs;
    private ToolsV1Adapter mAdapter;
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_check_iv);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ToolsV1Adapter(new ArrayList<String>());
        mRecyclerView.setAdapter(mAdapter);
        mLineChart.setNoDataText(getString(R.string.maxtool_no_data));
        tvXUnit.setText("V");
        mRBtn1.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showChart();
            }
        });
        showChart();
    }

    @OnClick(R.id.tvStart)
    public void onViewClicked() {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
    }

    /**
     * Runs on every radio change and after each scan. Before the first scan mVolts is null, so
     * only the Y unit label changes.
     */
    private void showChart() {
        boolean isIV = mRBtn1.isChecked();
        tvYUnit.setText(isIV ? "A" : "W");
        if (mVolts == null) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mVolts.length; i++) {
            entries.add(new Entry((float) mVolts[i], (float) (isIV ? mCurrs[i] : Arith.mul(mVolts[i], mCurrs[i]))));
        }
        mLineChart.setData(new LineData(new LineDataSet(entries, isIV ? "I-V" : "P-V")));
        mLineChart.invalidate();
    }

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 5 sends the read on the open client. 7 carries the reply bytes. Every other code
            // goes to BtnDelayUtil.dealMaxBtn.
            switch (msg.what) {
                case 5:
                    BtnDelayUtil.sendMessage(this);
                    SocketClientUtil.sendMsgToServer(mClientUtil, funs);
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    // The client is closed before the reply is checked, so each tap of tvStart
                    // opens a fresh connection.
                    SocketClientUtil.close(mClientUtil);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    if (ModbusUtil.checkModbus(bytes)) {
                        showValues(RegisterParseUtil.removePro17(bytes));
                        toast(R.string.all_success);
                    } else {
                        toast(R.string.all_failed);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mTvStart, null);
                    break;
            }
        }
    };

    /**
     * Each register is 2 bytes and half of them are voltages, so 40 bytes gives n = 10. Voltage i
     * is register i and its current is register n + i. Raw 3500 becomes 350.0 V and raw 850
     * becomes 8.50 A.
     */
    private void showValues(byte[] bs) {
        int n = bs.length / 4;
        mVolts = new double[n];
        mCurrs = new double[n];
        double pMax = 0;
        double vMpp = 0;
        for (int i = 0; i < n; i++) {
            mVolts[i] = Arith.div(MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1)), 10, 1);
            mCurrs[i] = Arith.div(MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, n + i, 0, 1)), 100, 2);
            double p = Arith.mul(mVolts[i], mCurrs[i]);
            // A strict > keeps the first point when several share the maximum power. If every
            // power is 0, Vmpp and Pmax stay 0.
            if (p > pMax) {
                pMax = p;
                vMpp = mVolts[i];
            }
        }
        List<String> rows = new ArrayList<>();
        // Voc is the last voltage and Isc is the first current, so the points must arrive ordered
        // from low to high voltage. This also needs n ≥ 1.
        rows.add("Voc: " + mVolts[n - 1] + "V");
        rows.add("Isc: " + mCurrs[0] + "A");
        rows.add("Vmpp: " + vMpp + "V");
        rows.add("Pmax: " + Arith.round(pMax, 1) + "W");
        mAdapter.replaceData(rows);
        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device language.
        mTvLastTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        mReadView.setVisibility(View.GONE);
        showChart();
    }
}
