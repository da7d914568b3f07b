/*
 * Shows a detail screen for one SPA3000 storage unit: a header block of identity fields above a
 * two-column grid of twenty live readings. The identity fields and the serial number come from a
 * sticky SPA3000ParamsBean on EventBus. Registering in onCreate delivers that bean at once, so
 * serialNum is set before refresh builds its request URL. refresh fetches the readings, turns them
 * into strings with units and hands them to initData. initData pairs them by index with the fixed
 * label list and pushes the rows to the adapter.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.StorageSp5kDeticalAdapter;
import com.welbedex.shinephone.bean.SPA3000ParamsBean;
import com.welbedex.shinephone.bean.Spa3000InfoBean;
import com.welbedex.shinephone.bean.mix.MixBean;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_spa3000_params)
public class Spa3000ParamsActivity extends DemoBase {

    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;

    private StorageSp5kDeticalAdapter mAdapter;

    /**
     * Row labels in display order; every value list passed to initData must follow this same
     * order, because rows are built by pairing labels and values by index.
     */
    private List<String> mNames;
    private List<String> mValues;
    /**
     * Backing list given to the adapter's constructor; later updates go through mAdapter.addAll
     * rather than through this field.
     */
    private List<Map<String, String>> mList;

    private String alias;
    private String datalogSn;
    private String serialNum;
    private String modelText;
    private String activePower;
    private String normalPower;
    private String apparentPower;
    private String fwVersion;
    private String StorageType;

    private View headerView;


    private int capacity;
    private TextView tv2;
    private TextView tv4;
    private TextView tv6;
    private TextView tv8;
    private TextView tv10;
    private TextView tv12;
    private String vBat;
    private String vac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        SetViews();
        initRecycleView();
        // Must run before refresh: registering delivers the sticky bean to onEventMixBean on the
        // main thread, which sets serialNum for the request URL.
        EventBus.getDefault().register(this);
        refresh();
    }

    /**
     * Runs on the main thread because it writes to TextViews; sticky so a bean posted before this
     * screen registered is still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMixBean(SPA3000ParamsBean bean) {
        MixBean mixBean = bean.getSpaBean();
        serialNum = bean.getSpaDetailBean().getSerialNum();
        tv2.setText(serialNum);
        // Replaces the header title set in initHeaderView with the serial number.
        setHeaderTitle(headerView, serialNum);

        tv4.setText(mixBean.getDataLogSn());

        tv6.setText(mixBean.getEquipmentType());
        tv8.setText(bean.getApparentPower());
        // Firmware and inner version are shown together in one field, separated by a slash.
        tv10.setText(String.format("%s/%s", mixBean.getFwVersion(), mixBean.getInnerVersion()));
        tv12.setText(mixBean.getModelText());

        // Removing the sticky bean stops it from being delivered again to any later subscriber
        // registration.
        EventBus.getDefault().removeStickyEvent(bean);
    }

    private void initRecycleView() {
        mNames = Arrays.asList(
                getString(R.string.m电池电压),
                getString(R.string.storage_percent),
                getString(R.string.m197电网电压),
                getString(R.string.m198电网频率),
                getString(R.string.m电池充电功率),
                getString(R.string.m电池放电功率),
                getString(R.string.m电池今日充电量),
                getString(R.string.m电池总充电量),
                getString(R.string.m电池今日放电量),
                getString(R.string.m电池总放电量),
                getString(R.string.m电网取电功率),
                getString(R.string.m馈回电网功率),
                getString(R.string.m电网取电今日电量),
                getString(R.string.m电网取电总电量),
                getString(R.string.m馈回电网今日电量),
                getString(R.string.m馈回电网总电量),
                getString(R.string.m离网电压),
                getString(R.string.m离网频率),
                getString(R.string.m电池温度),
                getString(R.string.m电池自采电压)
        );

        // Starts empty so the first initData call shows every label with a blank value until
        // refresh succeeds.
        mValues = new ArrayList<>();

        mList = new ArrayList<>();

        // Two columns, so the twenty rows appear as ten lines of two cells each.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new StorageSp5kDeticalAdapter(this, R.layout.item_storage_sp5k_detical, mList);
        mRecyclerView.setAdapter(mAdapter);

        initData(mNames, mValues);
    }

    //加载数据，通知adapter数据更新
    private void initData(List<String> mNames, List<String> mValues) {

        List<Map<String, String>> newList = new ArrayList<>();

        // A null list is treated like an empty one, so every row still gets a value entry.
        if (mValues == null) {
            mValues = new ArrayList<>();
        }
        int valueSize = mValues.size();
        int size = mNames.size();
        for (int i = 0; i < size; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", mNames.get(i));
            // Missing values become empty strings and extra values are ignored: with 20 labels and
            // 18 values, rows 19 and 20 show "", and with 22 values the last two are dropped.
            if (valueSize > i) {
                map.put("value", mValues.get(i));
            } else {
                map.put("value", "");
            }
            newList.add(map);
        }

        // The complete rebuilt list goes to the adapter in one call with the flag set to true.
        mAdapter.addAll(newList, true);
    }


    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // alias is not assigned before this point; onEventMixBean later sets the title to the
        // serial number.
        setHeaderTitle(headerView, alias);
    }

    private void SetViews() {

        tv2 = (TextView) findViewById(R.id.textView2);
        tv4 = (TextView) findViewById(R.id.textView4);
        tv6 = (TextView) findViewById(R.id.textView6);
        tv8 = (TextView) findViewById(R.id.textView8);
        tv10 = (TextView) findViewById(R.id.textView10);
        tv12 = (TextView) findViewById(R.id.textView12);
    }

    private void refresh() {
        // Shows a loading dialog while the request below runs.
        Mydialog.Show(this, "");

        GetUtil.get(Urlsutil.postInfo_SPA3000() + "&spaId=" + serialNum, new GetUtil.GetListener() {
            @Override
            public void success(String json) {
                try {
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only a result of 1 counts as success; any other value leaves the grid as
                        // it was.
                        if (jsonObject.getInt("result") == 1) {
                            //需要解析下数据为一个数组，用来通知适配器
                            Spa3000InfoBean spa3000Bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), Spa3000InfoBean.class);

                            if (spa3000Bean != null) {
                                List<String> values = new ArrayList<>();
                                // Each reading is joined to its unit by string concatenation, so a
                                // null reading shows as the text null followed by the unit.
                                values.add(spa3000Bean.getVbat() + "V");
                                // State of charge is added as-is, with no unit appended.
                                values.add(spa3000Bean.getSoc());
                                values.add(spa3000Bean.getVac1() + "V");
                                values.add(spa3000Bean.getFac() + "Hz");

                                values.add(spa3000Bean.getpCharge1() + "W");
                                values.add(spa3000Bean.getPdischarge1() + "W");
                                values.add(spa3000Bean.geteBatChargeToday() + "kWh");
                                values.add(spa3000Bean.geteBatChargeTotal() + "kWh");

                                values.add(spa3000Bean.geteBatDisChargeToday() + "kWh");
                                values.add(spa3000Bean.geteBatDisChargeTotal() + "kWh");
                                values.add(spa3000Bean.getPacToUserTotal() + "W");
                                values.add(spa3000Bean.getPacToGridTotal() + "W");

                                values.add(spa3000Bean.getEtoUserToday() + "kWh");
                                values.add(spa3000Bean.getEtoUserTotal() + "kWh");
                                values.add(spa3000Bean.getEtoGridToday() + "kWh");
                                values.add(spa3000Bean.getEtogridTotal() + "kWh");

                                values.add(spa3000Bean.getUpsVac1() + "V");
                                values.add(spa3000Bean.getUpsFac() + "Hz");
                                values.add(spa3000Bean.getBatteryTemperature() + "℃");
                                values.add(spa3000Bean.getVbatdsp() + "V");

                                // Twenty values in label order, so each of the twenty rows gets
                                // its matching reading.
                                initData(mNames, values);

                            }
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing "obj" ends up here; the error is only printed
                    // and the grid keeps its previous values.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String json) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
