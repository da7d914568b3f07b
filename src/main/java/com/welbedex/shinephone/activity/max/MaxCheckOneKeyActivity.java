package com.welbedex.shinephone.activity.max;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mylhyl.circledialog.CircleDialog;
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
 * One-key diagnosis: reads, one request after the other, the I-V curve (input 2000-2019, as
 * MaxCheckIVActivity), the AC wave (2100-2139), the voltage harmonics 2-11 (2200-2209, 0.1 %) and
 * the R, S, T impedances and the insulation resistance (2300-2303, kΩ).
 */
public class MaxCheckOneKeyActivity extends DemoBase {

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.inIv)
    View mInIv;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.inAc)
    View mInAc;
    @BindView(R.id.inThdv)
    View mInThdv;
    @BindView(R.id.inRst)
    View mInRst;
    @BindView(R.id.inIso)
    View mInIso;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.readView)
    View mReadView;
    @BindView(R.id.tvStart)
    TextView mTvStart;
    @BindView(R.id.rBtn1)
    RadioButton mRBtn1;
    @BindView(R.id.rBtn2)
    RadioButton mRBtn2;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.lineChartIV)
    LineChart mLineChartIV;
    @BindView(R.id.recyclerViewIV)
    RecyclerView mRecyclerViewIV;
    @BindView(R.id.lineChartAC)
    LineChart mLineChartAC;
    @BindView(R.id.recyclerViewAC)
    RecyclerView mRecyclerViewAC;
    @BindView(R.id.barChartTHDV)
    BarChart mBarChartTHDV;
    @BindView(R.id.recyclerViewTHDV)
    RecyclerView mRecyclerViewTHDV;
    @BindView(R.id.recyclerViewRST)
    RecyclerView mRecyclerViewRST;
    @BindView(R.id.tvLastTime)
    TextView mTvLastTime;
    @BindView(R.id.tvValueXAC)
    TextView tvValueXAC;
    @BindView(R.id.tvTileIV)
    TextView tvTileIV;
    @BindView(R.id.ivTHDetails)
    ImageView mIvTHDetails;
    @BindView(R.id.tvYUnit)
    TextView tvYUnit;
    @BindView(R.id.tvXUnit)
    TextView tvXUnit;
    @BindView(R.id.tvISO)
    TextView tvISO;

    /**
     * Four read requests, sent in this order over one connection. mStep indexes the one in flight.
     */
    private int[][] funs = {{4, 2000, 2019}, {4, 2100, 2139}, {4, 2200, 2209}, {4, 2300, 2303}};
    /**
     * Picks both the request in funs and the parser in showStep. It must be 0 when a run starts.
     */
    private int mStep;
    private double[] mVolts, mCurrs;
    private ToolsV1Adapter mAdapterIV, mAdapterAC, mAdapterTHDV, mAdapterRST;
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_check_one_key);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mAdapterIV = adapterOf(mRecyclerViewIV);
        mAdapterAC = adapterOf(mRecyclerViewAC);
        mAdapterTHDV = adapterOf(mRecyclerViewTHDV);
        mAdapterRST = adapterOf(mRecyclerViewRST);
        tvTileIV.setText(R.string.maxtool_iv);
        tvXUnit.setText("V");
        tvValueXAC.setText(R.string.maxtool_point);
        mRBtn1.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showIV();
            }
        });
        showIV();
    }

    private ToolsV1Adapter adapterOf(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        ToolsV1Adapter adapter = new ToolsV1Adapter(new ArrayList<String>());
        rv.setAdapter(adapter);
        return adapter;
    }

    @OnClick({R.id.tvTitle, R.id.tvStart})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                new CircleDialog.Builder(this)
                        .setWidth(0.8f)
                        .setTitle(mTvTitle.getText().toString())
                        .setText(getString(R.string.maxtool_onekey_tip))
                        .setPositive(getString(R.string.all_ok), null)
                        .show();
                break;
            case R.id.tvStart:
                // Reset so that a repeated run starts again with the I-V read.
                mStep = 0;
                Mydialog.Show(mContext);
                mClientUtil = SocketClientUtil.connectServer(mHandler);
                break;
        }
    }

    /**
     * The value of the i-th 2-byte register in bs.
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
                    SocketClientUtil.sendMsgToServer(mClientUtil, funs[mStep]);
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    byte[] bytes = (byte[]) msg.obj;
                    // A failed check ends the whole run. Sections parsed earlier keep their new
                    // values and later sections keep their old ones.
                    if (!ModbusUtil.checkModbus(bytes)) {
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_failed);
                        return;
                    }
                    // showStep switches on mStep, so it must run before the increment below.
                    showStep(RegisterParseUtil.removePro17(bytes));
                    if (++mStep < funs.length) {
                        // Re-enters case 5 of this handler, which sends funs[mStep] on the
                        // still-open client. The client is closed only after the last step or on a
                        // failure.
                        sendEmptyMessage(5);
                    } else {
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        mTvLastTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
                        mReadView.setVisibility(View.GONE);
                        toast(R.string.all_success);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mTvStart, null);
                    break;
            }
        }
    };

    private void showStep(byte[] bs) {
        List<String> rows = new ArrayList<>();
        switch (mStep) {
            case 0:
                // Same layout as MaxCheckIVActivity, with n = bs.length / 4. No Vmpp is computed
                // here.
                int n = bs.length / 4;
                mVolts = new double[n];
                mCurrs = new double[n];
                double pMax = 0;
                for (int i = 0; i < n; i++) {
                    mVolts[i] = Arith.div(reg(bs, i), 10, 1);
                    mCurrs[i] = Arith.div(reg(bs, n + i), 100, 2);
                    pMax = Math.max(pMax, Arith.mul(mVolts[i], mCurrs[i]));
                }
                rows.add("Voc: " + mVolts[n - 1] + "V");
                rows.add("Isc: " + mCurrs[0] + "A");
                rows.add("Pmax: " + Arith.round(pMax, 1) + "W");
                mAdapterIV.replaceData(rows);
                showIV();
                break;
            case 1:
                List<Entry> wave = new ArrayList<>();
                float max = 0;
                for (int i = 0; i < bs.length / 2; i++) {
                    // The cast to short reads the register as signed. A raw 65336 becomes -200,
                    // which is -20.0 V.
                    float v = (short) reg(bs, i) / 10f;
                    wave.add(new Entry(i, v));
                    // The peak is taken on the absolute value, so the negative half-wave counts
                    // too. It starts from 0.
                    max = Math.max(max, Math.abs(v));
                }
                mLineChartAC.setData(new LineData(new LineDataSet(wave, "V")));
                mLineChartAC.invalidate();
                rows.add("Vpeak: " + max + "V");
                mAdapterAC.replaceData(rows);
                break;
            case 2:
                List<BarEntry> bars = new ArrayList<>();
                for (int i = 0; i < bs.length / 2; i++) {
                    double thd = Arith.div(reg(bs, i), 10, 1);
                    // x starts at i + 2, so registers 2200-2209 show as H2-H11. A raw 35 is 3.5 %.
                    bars.add(new BarEntry(i + 2, (float) thd));
                    rows.add("H" + (i + 2) + ": " + thd + "%");
                }
                mBarChartTHDV.setData(new BarData(new BarDataSet(bars, "THDv")));
                mBarChartTHDV.invalidate();
                mAdapterTHDV.replaceData(rows);
                break;
            case 3:
                // Raw register values, shown with no scaling.
                rows.add("R: " + reg(bs, 0) + "kΩ");
                rows.add("S: " + reg(bs, 1) + "kΩ");
                rows.add("T: " + reg(bs, 2) + "kΩ");
                mAdapterRST.replaceData(rows);
                tvISO.setText("ISO: " + reg(bs, 3) + "kΩ");
                break;
        }
    }

    /**
     * Runs on every radio change and after step 0. Before the first scan mVolts is null, so only
     * the Y unit label changes.
     */
    private void showIV() {
        boolean isIV = mRBtn1.isChecked();
        tvYUnit.setText(isIV ? "A" : "W");
        if (mVolts == null) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mVolts.length; i++) {
            entries.add(new Entry((float) mVolts[i], (float) (isIV ? mCurrs[i] : Arith.mul(mVolts[i], mCurrs[i]))));
        }
        mLineChartIV.setData(new LineData(new LineDataSet(entries, isIV ? "I-V" : "P-V")));
        mLineChartIV.invalidate();
    }
}
