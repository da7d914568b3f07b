package com.welbedex.shinephone.activity.max;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.max.MaxErrorHisAdapter;
import com.welbedex.shinephone.bean.max.MaxErrorBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.BtnDelayUtil;
import com.welbedex.shinephone.util.max.MaxUtil;
import com.welbedex.shinephone.util.max.MaxWifiParseUtil;
import com.welbedex.shinephone.util.max.ModbusUtil;
import com.welbedex.shinephone.util.max.RegisterParseUtil;
import com.welbedex.shinephone.util.max.SocketClientUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fault records: ten records of seven input registers each (code, year, month, day, hour, minute,
 * second; code 0 is an empty slot) and the voltage wave recorded at the last fault (40 signed
 * values in 0.1 V).
 */
public class MaxCheckErrorActivity extends DemoBase {

    @BindView(R.id.tvErrNum)
    TextView mTvErrNum;
    @BindView(R.id.llErrNum)
    LinearLayout mLlErrNum;
    @BindView(R.id.tvErrCode)
    TextView mTvErrCode;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.readView)
    View mReadView;
    @BindView(R.id.tvStart)
    TextView mTvStart;
    @BindView(R.id.tvValueX)
    TextView tvValueX;
    @BindView(R.id.headerView)
    View headerView;

    /**
     * Step 0 reads input registers 1000 to 1069: 10 records × 7 = 70. Step 1 reads 1100 to 1139:
     * the 40 wave values.
     */
    private int[][] funs = {{4, 1000, 1069}, {4, 1100, 1139}};
    /**
     * Index into funs. It is reset to 0 on each Start so the sequence always begins with the
     * records.
     */
    private int mStep;
    private MaxErrorHisAdapter mAdapter;
    private List<MaxErrorBean> mErrors = new ArrayList<>();
    private SocketClientUtil mClientUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_check_error);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MaxErrorHisAdapter(R.layout.item_max_error_his, mErrors);
        mRecyclerView.setAdapter(mAdapter);
        mLineChart.setNoDataText(getString(R.string.maxtool_no_data));
        tvValueX.setText(R.string.maxtool_point);
    }

    @OnClick({R.id.llErrNum, R.id.tvStart})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llErrNum:
                // No read yet, or no records found: there is nothing to pick.
                if (mErrors.isEmpty()) {
                    return;
                }
                String[] items = new String[mErrors.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = mErrors.get(i).getErrCode() + "  " + MaxUtil.getMaxErrTimeByErrBean(mErrors.get(i));
                }
                new CircleDialog.Builder()
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setItems(items, (parent, view1, position, id) -> showError(mErrors.get(position)))
                        .setNegative(getString(R.string.Fragment4_cancel), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvStart:
                mStep = 0;
                Mydialog.Show(mContext);
                mClientUtil = SocketClientUtil.connectServer(mHandler);
                break;
        }
    }

    private void showError(MaxErrorBean bean) {
        mTvErrCode.setText(String.valueOf(bean.getErrCode()));
        mTvTime.setText(MaxUtil.getMaxErrTimeByErrBean(bean));
    }

    /**
     * Value of register i of the reply's data part.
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
                    // Both steps share this handler; mStep picks the range to read.
                    SocketClientUtil.sendMsgToServer(mClientUtil, funs[mStep]);
                    break;
                case 7:
                    BtnDelayUtil.receiveMessage(this);
                    byte[] bytes = (byte[]) msg.obj;
                    // A bad reply at either step closes the link and ends the sequence. The second
                    // step is then never sent.
                    if (!ModbusUtil.checkModbus(bytes)) {
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_failed);
                        return;
                    }
                    byte[] bs = RegisterParseUtil.removePro17(bytes);
                    if (mStep == 0) {
                        List<MaxErrorBean> list = new ArrayList<>();
                        // i + 6 < count keeps only whole records. 70 registers give records at 0,
                        // 7, …, 63; a partial trailing record is dropped.
                        for (int i = 0; i + 6 < bs.length / 2; i += 7) {
                            // Code 0 marks an empty slot, so the list can hold fewer than ten
                            // records.
                            if (reg(bs, i) != 0) {
                                list.add(new MaxErrorBean(reg(bs, i), reg(bs, i + 1), reg(bs, i + 2), reg(bs, i + 3),
                                        reg(bs, i + 4), reg(bs, i + 5), reg(bs, i + 6)));
                            }
                        }
                        // Replaced rather than appended, so reading again never duplicates
                        // records.
                        mErrors.clear();
                        mErrors.addAll(list);
                        mAdapter.replaceData(list);
                        mTvErrNum.setText(String.valueOf(list.size()));
                        if (!list.isEmpty()) {
                            showError(list.get(0));
                        }
                        // Re-enters case 5 on the same open link with mStep 1, without
                        // reconnecting.
                        mStep = 1;
                        sendEmptyMessage(5);
                    } else {
                        List<Entry> entries = new ArrayList<>();
                        for (int i = 0; i < bs.length / 2; i++) {
                            // The cast makes the value signed, then / 10 gives volts: 65526
                            // becomes -10, shown as -1.0 V.
                            entries.add(new Entry(i, (short) reg(bs, i) / 10f));
                        }
                        mLineChart.setData(new LineData(new LineDataSet(entries, "V")));
                        mLineChart.invalidate();
                        // Hidden only after both steps have succeeded.
                        mReadView.setVisibility(View.GONE);
                        SocketClientUtil.close(mClientUtil);
                        BtnDelayUtil.refreshFinish();
                        toast(R.string.all_success);
                    }
                    break;
                default:
                    BtnDelayUtil.dealMaxBtn(this, msg.what, mContext, mTvStart, null);
                    break;
            }
        }
    };
}
