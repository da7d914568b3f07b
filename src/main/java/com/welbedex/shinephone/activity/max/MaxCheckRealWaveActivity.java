package com.welbedex.shinephone.activity.max;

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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Real-time AC voltage wave: 40 signed samples (0.1 V) in input registers 2100-2139, drawn with
 * their highest and lowest value.
 */
public class MaxCheckRealWaveActivity extends DemoBase {

    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.readView)
    View mReadView;
    @BindView(R.id.tvStart)
    TextView mTvStart;
    @BindView(R.id.tvLastTime)
    TextView mTvLastTime;
    @BindView(R.id.tvValueX)
    TextView tvValueX;
    @BindView(R.id.headerView)
    View headerView;

    /**
     * Function 4 over 2100-2139, which is 40 registers.
     */
    private int[] funs = {4, 2100, 2139};
    private ToolsV1Adapter mAdapter;
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_check_real_wave);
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
        tvValueX.setText(R.string.maxtool_point);
    }

    @OnClick(R.id.tvStart)
    public void onViewClicked(View v) {
        Mydialog.Show(mContext);
        mClientUtil = SocketClientUtil.connectServer(mHandler);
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
                    // Closed before the check, so each tap opens a new connection and any reply
                    // ends it.
                    SocketClientUtil.close(mClientUtil);
                    BtnDelayUtil.refreshFinish();
                    byte[] bytes = (byte[]) msg.obj;
                    if (ModbusUtil.checkModbus(bytes)) {
                        showWave(RegisterParseUtil.removePro17(bytes));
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

    private void showWave(byte[] bs) {
        List<Entry> entries = new ArrayList<>();
        // The extremes start so that the first sample sets both. With an empty payload the rows
        // print these start values.
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < bs.length / 2; i++) {
            // The cast to short makes the sample signed. A raw 65336 becomes -20.0 V.
            float v = (short) MaxWifiParseUtil.obtainValueOne(MaxWifiParseUtil.subBytes(bs, i, 0, 1)) / 10f;
            // x is the sample index, not a time.
            entries.add(new Entry(i, v));
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        mLineChart.setData(new LineData(new LineDataSet(entries, "V")));
        mLineChart.invalidate();
        List<String> rows = new ArrayList<>();
        rows.add("Vmax: " + max + "V");
        rows.add("Vmin: " + min + "V");
        mAdapter.replaceData(rows);
        mTvLastTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        mReadView.setVisibility(View.GONE);
    }
}
