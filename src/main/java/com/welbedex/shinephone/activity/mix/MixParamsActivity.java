/*
 * Shows a mixed storage device's identity in a header block and its live readings as a two-column
 * grid of label/value cells. A sticky MixParamsBean, if one has been posted, is delivered when the
 * activity registers and supplies the serial number and device type. The device type chooses the
 * label set, and the serial number keys the info request whose response fills in the values.
 * Labels and values are paired by list index in initData, so the label list from initRecycleView
 * and the value list from refresh must keep the same order and length.
 */
package com.welbedex.shinephone.activity.mix;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DoActivity;
import com.welbedex.shinephone.adapter.StorageSp5kDeticalAdapter;
import com.welbedex.shinephone.bean.mix.MixBean;
import com.welbedex.shinephone.bean.mix.MixInfoBean;
import com.welbedex.shinephone.bean.mix.MixParamsBean;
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

@ContentView(R.layout.activity_mix_params)
public class MixParamsActivity extends DoActivity {

    @ViewInject(R.id.recycleView)
    RecyclerView mRecyclerView;
    private StorageSp5kDeticalAdapter mAdapter;
    /**
     * Backs the adapter; each map holds a "name" label and a "value" string.
     */
    private List<Map<String, String>> mList;
    /**
     * Row labels in display order; refresh overwrites index 3 with a charge or discharge label to
     * match the value it puts there.
     */
    private List<String> mNames;
    private List<String> mValues;
    private TextView tv2;
    private TextView tv4;
    private TextView tv6;
    private TextView tv8;
    private TextView tv10;
    private TextView tv12;
    /**
     * Set from the sticky event and sent as the mixId query value, so it has to be filled before
     * refresh runs.
     */
    private String serialNum;
    /**
     * 1 selects the three-phase label set with 17 rows; any other value, including the default 0
     * when no event arrives, gives 15 rows.
     */
    private int deviceType = 0;
    private View headerView;

    private String modelText;
    private String alias;
    private String fwVersion;
    private String datalogSn;
    private String StorageType;
    private String apparentPower;
    private String activePower;

    private String vac;
    private String vBat;//电池电压
    private int capacity;//电池容量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        SetViews();
        // Registering hands a pending sticky MixParamsBean to the MAIN-mode handler within this
        // main-thread call, which sets serialNum and deviceType. That is why it must follow
        // SetViews, since the handler writes the text views, and precede initRecycleView and
        // refresh, which read those two fields.
        EventBus.getDefault().register(this);
        initRecycleView();
        refresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMixBean(MixParamsBean mixParamsBean) {
        MixBean mixBean = mixParamsBean.getMixBean();
        serialNum = mixParamsBean.getMixDetailBean().getSerialNum();
        deviceType = mixParamsBean.getMixBean().getDeviceType();
        tv2.setText(serialNum);
        setHeaderTitle(headerView, serialNum);
        tv4.setText(mixBean.getDataLogSn());
        tv6.setText(mixBean.getInnerVersion());
        tv8.setText(mixParamsBean.getApparentPower());
        // For example, firmware "A1" and inner version "B2" show as "A1/B2".
        tv10.setText(String.format("%s/%s", mixBean.getFwVersion(), mixBean.getInnerVersion()));
        tv12.setText(mixBean.getModelText());
        EventBus.getDefault().cancelEventDelivery(mixParamsBean);
    }

    private void initRecycleView() {
        // Both branches share the first 14 labels; three-phase units add three off-grid power
        // labels prefixed R, S and T, while others add one more battery voltage label instead.
        if(deviceType == 1){
            //三相储能机：R/S/T 三相离网功率
            mNames = Arrays.asList(getString(R.string.m159PV1电压), getString(R.string.m160PV2电压), getString(R.string.m电池电压),
                    getString(R.string.m电池充电功率),getString(R.string.mAC功率), getString(R.string.storage_percent),
                    getString(R.string.mPV今日电量),getString(R.string.mPV总电量), getString(R.string.m167AC当天充电量), getString(R.string.m171AC的总充电量),
                    getString(R.string.m电池今日充电量), getString(R.string.m电池总充电量), getString(R.string.m电池今日放电量), getString(R.string.m电池总放电量),
                    String.format("R %s",getString(R.string.m离网功率)), String.format("S %s",getString(R.string.m离网功率)), String.format("T %s",getString(R.string.m离网功率)));
        }else{
            mNames = Arrays.asList(getString(R.string.m159PV1电压), getString(R.string.m160PV2电压), getString(R.string.m电池电压),
                    getString(R.string.m电池充电功率),getString(R.string.mAC功率), getString(R.string.storage_percent),
                    getString(R.string.mPV今日电量),getString(R.string.mPV总电量), getString(R.string.m167AC当天充电量), getString(R.string.m171AC的总充电量),
                    getString(R.string.m电池今日充电量), getString(R.string.m电池总充电量), getString(R.string.m电池今日放电量), getString(R.string.m电池总放电量),
                    getString(R.string.m电池自采电压));
        }


        // Starts with no values, so the first initData pass shows every label with an empty value
        // until refresh answers.
        mValues = new ArrayList<>();
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(MixParamsActivity.this, 2));
        mAdapter = new StorageSp5kDeticalAdapter(MixParamsActivity.this, R.layout.item_storage_sp5k_detical, mList);
        mRecyclerView.setAdapter(mAdapter);
        initData(mNames, mValues);
    }

    /**
     * Builds one map per label: the label at index i gets valueList[i], or "" when the value list
     * is shorter or null; values past the label count are dropped. With 17 labels and 14 values,
     * rows 14 to 16 show empty values.
     */
    private void initData(List<String> keyList, List<String> valueList) {
        List<Map<String, String>> list = new ArrayList<>();
        if (valueList == null) {
            valueList = new ArrayList<>();
        }
        int valueSize = valueList.size();
        int size = keyList.size();
        for (int i = 0; i < size; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", keyList.get(i));
            if (valueSize > i) {
                map.put("value", valueList.get(i));
            } else {
                map.put("value", "");
            }
            list.add(map);
        }
        // Hands the whole new row set to the adapter in one call; this is how refresh's second
        // pass replaces the blank rows.
        mAdapter.addAll(list, true);
    }

    private void initHeaderView(){
        headerView = findViewById(R.id.headerView);
        this.setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.setHeaderTitle(headerView, alias);
    }


    private void SetViews() {
        tv2 = (TextView) findViewById(R.id.textView2);
        tv4 = (TextView) findViewById(R.id.textView4);
        tv6 = (TextView) findViewById(R.id.textView6);
        tv8 = (TextView) findViewById(R.id.textView8);
        tv10 = (TextView) findViewById(R.id.textView10);
        tv12 = (TextView) findViewById(R.id.textView12);
    }

    /**
     * Asks for current readings for serialNum. When result is 1 and obj parses, it rebuilds the
     * values in label order and calls initData again; an empty reply, another result code or a
     * parse exception leaves the blank rows shown.
     */
    private void refresh() {
        Mydialog.Show(MixParamsActivity.this, "");
        GetUtil.get(new Urlsutil().postMixInfo + "&mixId=" + serialNum, new GetUtil.GetListener() {
            @Override
            public void success(String res) {
                try {
                    if (!TextUtils.isEmpty(res)) {
                        JSONObject json = new JSONObject(res);
                        int result = json.getInt("result");
                        if (result == 1) {
                            Gson gson = new Gson();
                            MixInfoBean bean = gson.fromJson(json.getJSONObject("obj").toString(), MixInfoBean.class);
                            if (bean != null) {
                                // Local value list, separate from the field of row maps with the
                                // same name; it is appended in exactly the order of mNames.
                                List<String> mList = new ArrayList<>();
                                mList.add(bean.getVpv1() + "V");//PV1 Voltage
                                mList.add(bean.getVpv2() + "V");//PV2 Voltage
                                mList.add(bean.getVbat() + "V");//battery voltage
                                // Only three-phase units switch to the discharge reading, and only
                                // when isCharge is 0. mNames index 3 is rewritten alongside so
                                // label and value agree; a list from Arrays.asList allows set,
                                // though not add or remove.
                                if(deviceType == 1 && bean.getIsCharge() == 0) {
                                    mList.add(bean.getpDischarge1() + "W");//放电功率mix-pDischarge1
                                    mNames.set(3,getString(R.string.m电池放电功率));
                                }else{
                                    mList.add(bean.getpCharge1() + "W");//battery charging power
                                    mNames.set(3,getString(R.string.m电池充电功率));
                                }
                                mList.add(bean.getAcChargePower() + "W");//AC Power
                                // SOC is added as returned, with no unit suffix.
                                mList.add(bean.getSoc());//电池容量
                                mList.add(bean.getEpvToday() + "kWh");//今日发电量
                                mList.add(bean.getEpvTotal() + "kWh");//总发电量
                                mList.add(bean.getAcChargeEnergyToday() + "kWh");//AC当天充电量
                                mList.add(bean.getAcChargeEnergyTotal() + "kWh");//AC的总充电量
                                mList.add(bean.geteBatChargeToday() + "kWh");//电池今日充电量
                                mList.add(bean.geteBatChargeTotal() + "kWh");//电池总充电量
                                mList.add(bean.geteBatDisChargeToday() + "kWh");//today's discharge capacity
                                mList.add(bean.geteBatDisChargeTotal() + "kWh");//Total discharge capacity
                                // That makes 14 values so far; three more give 17 for three-phase
                                // units and one more gives 15 otherwise, equal to the label counts
                                // built in initRecycleView.
                                if(deviceType == 1) {
                                    mList.add(bean.getUpsPac1() + "VA");//R相 功率
                                    mList.add(bean.getUpsPac2() + "VA");//S相 功率
                                    mList.add(bean.getUpsPac3() + "VA");//T相 功率
                                }else{
                                    mList.add(bean.getVbatdsp() + "V");//电池自采电压
                                }
                                initData(mNames, mList);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
