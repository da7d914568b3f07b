/*
 * Shows a ShineBoost device page with two parts: a horizontal strip of ShineBoost devices that
 * ends in an add entry, and a two-column grid of four readings (temperature, current, voltage and
 * power). onCreate builds the resource arrays and both lists, then calls freshData, which fetches
 * the device list, rebuilds the strip and selects index 0. refreshUI marks one entry as checked
 * and fetches that device's readings through getOneShineBoostData. refreshDataList then writes
 * those readings into the grid rows by position. The four resource arrays, mShineBoostDataList and
 * the grid rows all use the same index order, so they must change together.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.ShineBoostBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * shineboost设备的详情页面
 */
public class TuyaShineBoostActivity extends DemoBase {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before that call and must
     * stay non-private for the binding class to assign them.
     */
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_shineboost)
    RecyclerView mRvShineboost;
    @BindView(R.id.rv_data)
    RecyclerView mRvPaddleData;

    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private HeadDevListAdapter mAdapter;
    private DeviceDataAdapter mDataAdapter;
    /**
     * Backs the strip adapter; after each rebuild it holds the fetched devices, then the default
     * ShineBoost entry, then the add entry last.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mShineboostList = new ArrayList<>();
    /**
     * Sent as devType in the list request and stamped onto every fetched device and every grid
     * row.
     */
    private String mDeviceType = "shineBoost";    //shineboost设备 的类型--》shineBoost
    /**
     * These four arrays are parallel and indexed 0 to 3 for temperature, current, voltage and
     * power; initString reads them by the same index, so they must keep the same length and order.
     */
    private int[] mIconId;
    private String[] mItemName;
    private int[] mTextColor;
    private String[] mUnit;
    private boolean openOrClose;
    /**
     * Holds exactly four rows once initString has run; refreshDataList updates those rows in place
     * by index.
     */
    private List<DeviceDataBean> mShineBoostDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_shine_boost);
        ButterKnife.bind(this);
        // initResource must run before initRvShineBoostData, because initString reads mItemName
        // and the other arrays and would throw a NullPointerException if they were still unset.
        initHeaderView();
        initResource();
        initRvShineBoost();
        initRvShineBoostData();
        // Starts the network load; until it returns, the page shows the default entry and the
        // initial readings.
        freshData();
    }

    private void initResource() {
        mIconId = new int[]{R.drawable.server_tuya_room_temperature,
                R.drawable.server_tuya_electric,R.drawable.server_tuya_voltage,R.drawable.tuya_power_current};
        mItemName = new String[]{getResources().getString(R.string.m当前温度),getResources().getString(R.string.m当前电流),
                getResources().getString(R.string.m当前电压),getResources().getString(R.string.m当前功率)};
        mUnit = new String[]{"℃","A","V","W"};
        // These are color resource ids; initString resolves each one to a color int per row.
        mTextColor = new int[]{R.color.tuya_temper_text,
                R.color.tuya_electric_text,R.color.tuya_voltage_text,R.color.tuya_power_text};
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(R.string.mShineBoost));
    }

    private void initRvShineBoost() {
        mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        mAdapter = new HeadDevListAdapter(mShineboostList);
        mRvShineboost.setLayoutManager(mLinearLayoutManager);
        mRvShineboost.setAdapter(mAdapter);
        HeadRvAddButton();
    }
    //Rv的最后一项为添加按钮
    private void HeadRvAddButton() {
        // Appends two entries to whatever the list already holds: first a checked ShineBoost entry
        // titled with the page name and with no devId set here, then an entry of type add, so the
        // add entry always ends up last.
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType("shineBoost");
        bean.setChecked(true);
        bean.setCustomName(getResources().getString(R.string.mShineBoost));
        mShineboostList.add(bean);
        TuyaDeviceHeadBean.HeadDevice bean1 = new TuyaDeviceHeadBean.HeadDevice();
        bean1.setDevType("add");
        mShineboostList.add(bean1);
        mAdapter.replaceData(mShineboostList);
    }

    private void initRvShineBoostData() {
        // Two columns turn the four readings into a 2 by 2 grid.
        mGridLayoutManager = new GridLayoutManager(this,2);
        mDataAdapter = new DeviceDataAdapter(mShineBoostDataList);
        mRvPaddleData.setLayoutManager(mGridLayoutManager);
        mRvPaddleData.setAdapter(mDataAdapter);
        initString();
    }

    private void initString() {  //对Adapter的集合进行赋值
        // Clearing first keeps the list at four rows if this method runs again.
        mShineBoostDataList.clear();
        for (int i = 0; i < mItemName.length; i++) {
            DeviceDataBean bean = new DeviceDataBean();
            switch (i) {
                case 0://温度
                    // These are the values shown until a device's readings arrive; for example,
                    // row 0 starts as 25 with the unit ℃.
                    bean.setData(25);
                    break;
                case 1://电流
                    bean.setData(5.1);
                    break;
                case 2://电压
                    bean.setData(220);
                    break;
                case 3://功率
                    bean.setData(300);
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            bean.setDevType(mDeviceType);
            // Resolves the color resource here, so the adapter receives a ready color int.
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            mShineBoostDataList.add(bean);
        }
        mDataAdapter.replaceData(mShineBoostDataList);
    }

    private void freshData() {
        // Shows a progress dialog, which success dismisses.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        //请求网络 获取shineboost设备列表
        jsonMap.put("uid", SmartHomeUtil.getUserId());
        // Asks for all devices of type shineBoost that belong to the current user.
        jsonMap.put("devType", String.valueOf(mDeviceType));
        jsonMap.put("lan", getLanguage());//语言
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed before the empty and null checks, so an early return
                    // does not leave it open.
                    Mydialog.Dismiss();
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    TuyaDeviceHeadBean headBean = new Gson().fromJson(json, TuyaDeviceHeadBean.class);
                    if (headBean == null) {
                        return;
                    }
                    // The list is cleared and rebuilt rather than appended to, so repeated
                    // refreshes do not duplicate entries. For example, two returned devices give
                    // four entries: device A, device B, the default entry and the add entry.
                    mShineboostList.clear();
                    mShineboostList.addAll(headBean.getData());
                    for (int i = 0; i < mShineboostList.size(); i++) {
                        // Overwrites whatever type the server sent, so the adapter treats every
                        // fetched entry as a ShineBoost entry.
                        mShineboostList.get(i).setDevType(mDeviceType);
                    }
                    HeadRvAddButton();
                    // Index 0 is the first fetched device, or the default entry when none came
                    // back.
                    refreshUI(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * 根据选择的设备刷新页面
     */
    private void refreshUI(int pos) {   //pos--->shineboost的序号(mShineboostList的索引)
        //重置设备状态
        for (int i = 0; i < mShineboostList.size(); i++) {
            // Clears every flag first so that exactly one entry ends up checked.
            mShineboostList.get(i).setChecked(false);
        }
        //更新选定设备状态
        TuyaDeviceHeadBean.HeadDevice headDevice = mShineboostList.get(pos);
        headDevice.setChecked(true);
        // Redraws the whole strip because a previously checked entry may sit at any position.
        mAdapter.notifyDataSetChanged();

        //获取选定设备的数据
        String devId = headDevice.getDevId();
        getOneShineBoostData(devId);
    }

    /**
     * 请求单个shineboost设备的数据
     */
    private void getOneShineBoostData(String devId) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserId());
        // Uses the same endpoint as the list request, but is keyed by devId instead of devType.
        jsonMap.put("devId", devId);
        jsonMap.put("lan", getLanguage());  //获取当前界面的语言
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    // The readings sit under the data key; if that key is absent or not an object,
                    // getJSONObject throws a JSONException, which is caught below and leaves the
                    // grid unchanged.
                    JSONObject object = new JSONObject(json);
                    JSONObject paddleObject = object.getJSONObject("data");
                    ShineBoostBean shineboostDataBean = new Gson().fromJson(paddleObject.toString(), ShineBoostBean.class);
                    if (null != shineboostDataBean) {
                        // 刷新界面数据
                        refreshDataList(shineboostDataBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    //将TuyaShineBoostDataBean 赋值到 mShineBoostDataList中 去刷新UI
    private void refreshDataList(ShineBoostBean shineboostDataBean) {
        // Rows are matched by position: row 0 takes getEle(), row 1 current, row 2 voltage and row
        // 3 power. The icons, names and units set by initString are kept.
        for (int i = 0; i < mShineBoostDataList.size(); i++) {
            DeviceDataBean bean = mShineBoostDataList.get(i);
            switch (i) {
                case 0://当前温度
                    bean.setData(shineboostDataBean.getEle());
                    break;
                case 1://当前电流
                    bean.setData(shineboostDataBean.getCurrent());
                    break;
                case 2://当前电压
                    bean.setData(shineboostDataBean.getVoltage());
                    break;
                case 3://当前功率
                    bean.setData(shineboostDataBean.getPower());
                    break;
            }
        }
        // Hands the same list back so the adapter redraws the updated values.
        mDataAdapter.replaceData(mShineBoostDataList);
    }
}
