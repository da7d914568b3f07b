/*
 * Shows chart series as a scrolling table. One of the static jumpAct methods packs each series as
 * a 1-based "listN" parcelable list, plus type and dateType, into the intent extras. onCreate
 * builds a label table with one row per type. getData uses type to show one to four column headers
 * and reads exactly that many series. The series are then transposed, so each table row holds one
 * x value and one y per column, and the rows are handed to the adapter. Any exception during this
 * setup is caught and logged.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.EnergyDataV3Adapter;
import com.welbedex.shinephone.bean.fragment1v3.EnergyDataV3Bean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import java.util.ArrayList;
import java.util.List;

public class EnergyDataV3Activity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvParam1)
    AutoFitTextViewTwo mTvParam1;
    @BindView(R.id.tvParam2)
    AutoFitTextViewTwo mTvParam2;
    @BindView(R.id.tvParam3)
    AutoFitTextViewTwo mTvParam3;
    @BindView(R.id.tvParam4)
    AutoFitTextViewTwo mTvParam4;
    @BindView(R.id.tvTime)
    AutoFitTextViewTwo mTvTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Row index is the type extra and each row lists the column headers. A row's length also
     * decides how many series getData reads, between 1 and 4.
     */
    private String[][] titles;
    /**
     * One entry list per column, in header order; all are indexed with the same row position.
     */
    private List<List<? extends Entry>> dataList;
    /**
     * 0 selects one time header label and any other value the other; it is also passed to the
     * adapter.
     */
    private int dateType;//日 月 年
    private int type = 0;
    private List<EnergyDataV3Bean> mList;
    private EnergyDataV3Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_data_v3);
        ButterKnife.bind(this);
        try {
            mTvTitle.setText(R.string.fragment2_title);

            // Built before getData, which indexes titles[type].
            titles = new String[][]{
                    {getString(R.string.m591_s), getString(R.string.m62), getString(R.string.m263电网取电), getString(R.string.m215来自电池)},
                    {getString(R.string.m70)},
                    {getString(R.string.m558充电), getString(R.string.m559放电)},
                    {"BDC1", "BDC2"},
                    {getString(R.string.inverter_data)},
                    {getString(R.string.m591_s), getString(R.string.m217馈回电网), getString(R.string.m62), getString(R.string.m263电网取电)},
                    {getString(R.string.photovoltaic_generatingcapacity),
                            getString(R.string.photovoltaic_generatingcapacitya), getString(R.string.m213馈回电网)},
                    {getString(R.string.m591_s), getString(R.string.m601_s), getString(R.string.m62), getString(R.string.m621_s)},
                    {getString(R.string.m558充电), getString(R.string.m559放电)}
            };

            // Must precede the adapter constructor, which takes dateType. Without extras, dataList
            // stays null, the row loop throws, and the table keeps the empty list.
            getData();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mList = new ArrayList<>();


            mAdapter = new EnergyDataV3Adapter(R.layout.item_energy_datav3_header, mList, dateType);
            mRecyclerView.setAdapter(mAdapter);
            List<EnergyDataV3Bean> newList = new ArrayList<>();
            // Row count comes from the first series. A shorter later series makes entries.get(i)
            // throw, and the catch below then leaves the table empty.
            int size = dataList.get(0).size();
            for (int i = 0; i < size; i++) {
                EnergyDataV3Bean energyDataV3Bean = new EnergyDataV3Bean();
                List<Float> values = new ArrayList<>();
                for (int k = 0; k < dataList.size(); k++) {
                    List<? extends Entry> entries = dataList.get(k);
                    Entry entry = entries.get(i);
                    // Each series overwrites the time, so the last column's x is kept. For two
                    // series with x values 1 and 1 the row time is 1.
                    energyDataV3Bean.setTime(entry.getX());
                    // Values follow column order. For type 2, row i holds the charge y, then the
                    // discharge y.
                    values.add(entry.getY());

                }
                energyDataV3Bean.setValues(values);
                newList.add(energyDataV3Bean);
            }
            mAdapter.replaceData(newList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent. A type outside 0..8 throws at
            // titles[type], which is caught in onCreate.
            type = bundle.getInt("type");
            // Only the header views for existing columns are filled and shown; the rest keep their
            // layout state.
            switch (titles[type].length) {
                case 1:
                    mTvParam1.setText(titles[type][0]);
                    MyUtils.showAllView(mTvParam1);
                    break;
                case 2:
                    mTvParam1.setText(titles[type][0]);
                    mTvParam2.setText(titles[type][1]);
                    MyUtils.showAllView(mTvParam1, mTvParam2);
                    break;
                case 3:
                    mTvParam1.setText(titles[type][0]);
                    mTvParam2.setText(titles[type][1]);
                    mTvParam3.setText(titles[type][2]);
                    MyUtils.showAllView(mTvParam1, mTvParam2, mTvParam3);
                    break;
                case 4:
                    mTvParam1.setText(titles[type][0]);
                    mTvParam2.setText(titles[type][1]);
                    mTvParam3.setText(titles[type][2]);
                    mTvParam4.setText(titles[type][3]);
                    MyUtils.showAllView(mTvParam1, mTvParam2, mTvParam3, mTvParam4);
                    break;
            }
            dataList = new ArrayList<>();
            dateType = bundle.getInt("dateType");
            if (dateType == 0) {
                mTvTime.setText(R.string.m4);
            } else {
                mTvTime.setText(R.string.m6);
            }
            for (int i = 0; i < titles[type].length; i++) {
                // Keys are 1-based to match the jumpAct senders. A missing key adds null, which
                // fails later when its entries are read.
                ArrayList<? extends Entry> list = bundle.getParcelableArrayList("list" + (i + 1));
                dataList.add(list);
            }

        }
    }

    /**
     * Passes the entry lists as they are; null or empty input sends only type and dateType.
     */
    public static void jumpAct(Activity activity, int type, int dateType, List<ArrayList<Entry>> dataList) {
        Intent intent = new Intent(activity, EnergyDataV3Activity.class);
        Bundle bundle = new Bundle();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                bundle.putParcelableArrayList("list" + (i + 1), dataList.get(i));
            }
        }
        bundle.putInt("dateType", dateType);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Copies each BarEntry to a plain Entry with the same x and y, so the receiver always reads
     * one element type; other bar data is dropped.
     */
    public static void jumpAct2(Activity activity, int type, int dateType, List<ArrayList<BarEntry>> dataList) {
        try {
            Intent intent = new Intent(activity, EnergyDataV3Activity.class);
            Bundle bundle = new Bundle();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    ArrayList<Entry> newlist = new ArrayList<>();
                    for (BarEntry barEntry : dataList.get(i)) {
                        newlist.add(new Entry(barEntry.getX(), barEntry.getY()));
                    }
                    bundle.putParcelableArrayList("list" + (i + 1), newlist);
                }
            }
            bundle.putInt("dateType", dateType);
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as jumpAct2, for a List of List input instead of ArrayList.
     */
    public static void jumpAct3(Activity activity, int type, int dateType, List<List<BarEntry>> dataList) {
        try {
            Intent intent = new Intent(activity, EnergyDataV3Activity.class);
            Bundle bundle = new Bundle();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    ArrayList<Entry> newlist = new ArrayList<>();
                    for (BarEntry barEntry : dataList.get(i)) {
                        newlist.add(new Entry(barEntry.getX(), barEntry.getY()));
                    }
                    bundle.putParcelableArrayList("list" + (i + 1), newlist);
                }
            }
            bundle.putInt("dateType", dateType);
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        EnergyDataV3Activity.this.finish();
    }
}
