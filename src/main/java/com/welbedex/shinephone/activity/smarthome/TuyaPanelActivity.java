/*
 * Shows a multi-switch panel device and lets the user switch single channels or all of them. Each
 * resume posts the device id to the panel-info endpoint, builds one switch item per "code" key of
 * the reply and loads them into a horizontal list. Taps send commands through SmartHomeUtil and
 * the TuyaDevice; the device then reports new states to onDpUpdate, which updates the items,
 * redraws the all-on button and reports each changed switch to the server. That report posts a
 * status event on EventBus. panelSwitchBean stays null until the first successful reply, and the
 * header actions check it first.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.PanelSwitchAdapter;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.PanelSwitchBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IDevListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list adapter's click listener, the Tuya device listener and the command-result
 * listener, so all device callbacks arrive on this instance.
 */
public class TuyaPanelActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, IDevListener, SmartHomeUtil.OperationListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivAllOpen)
    ImageView ivAllOpen;
    @BindView(R.id.ivAllClose)
    ImageView ivAllClose;
    @BindView(R.id.rvPanel)
    RecyclerView rvPanel;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * Read from the "deviceId" extra; used for the TuyaDevice, for every server request and to
     * filter device callbacks.
     */
    private String mDevId;
    /**
     * Filled only from the panel-info reply, so the title set during onCreate is blank until that
     * reply is parsed.
     */
    private String mDevName;
    private TuyaDevice mTuyaDevice;
    /**
     * Rebuilt on each successful refresh; null before the first one, which blocks the header
     * actions and device updates.
     */
    private PanelSwitchBean panelSwitchBean;
    private String roomName;
    private int roomId;
    /**
     * Number of keys containing "code" in the last reply, passed to the timing screen.
     */
    private int road;
    /**
     * 1 when at least one switch is on, otherwise 0; set by setAllOnOff and sent in the status
     * event.
     */
    private int onOffAll;
    private PanelSwitchAdapter mPanelAdapter;
    /**
     * Holds the "codeN" values in switch order, not the custom names; handed to the settings
     * screen.
     */
    private List<String> nameList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_panel);
        ButterKnife.bind(this);
        // Needed so onEventRoomBean receives delete events; undone in onDestroy.
        EventBus.getDefault().register(this);
        // Runs before the other setup steps because it sets mDevId and creates the device that
        // later calls use.
        initIntent();
        initViews();
        initRecyclerView();
        // Must follow initRecyclerView, which creates mPanelAdapter.
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads panel data each time the screen returns to the foreground, including after the
        // rename, timing and setting screens opened from here.
        refresh();
    }

    /**
     * 初始化
     */
    private void initDevice() {
        mTuyaDevice = new TuyaDevice(mDevId);
        // Registering makes onDpUpdate receive state pushes; removed again in onDestroy.
        mTuyaDevice.registerDevListener(this);// 注册设备监听
    }

    /**
     * 获取上个界面的传递数据
     */
    private void initIntent() {
        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // -1 stands for a missing room id and is passed on unchanged to the settings screen.
        roomId = getIntent().getIntExtra("roomId", -1);
        initDevice();
    }

    /**
     * 详情接口，直接获取面板数据
     */
    private void refresh() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postRequestPanelInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // A non-zero code leaves the current list and panelSwitchBean as they were.
                    if (code == 0) {
                        JSONObject panelObject = jsonObject.getJSONObject("data");
                        panelSwitchBean = new PanelSwitchBean();
                        Iterator<String> iterator = panelObject.keys();
                        // Counts channels by key name: a reply with code1, code2 and code3 gives
                        // temproad 3. Any key containing "code" counts.
                        int temproad = 0;
                        while (iterator.hasNext()) {
                            String dbkey = iterator.next();
                            Object dbvalue = panelObject.get(dbkey);
                            if ("devId".equals(dbkey)) {
                                panelSwitchBean.setDevId((String) dbvalue);
                            } else if ("name".equals(dbkey)) {
                                panelSwitchBean.setName((String) dbvalue);
                            } else if ("onoff".equals(dbkey)) {
                                // The casts assume Integer values; anything else throws
                                // ClassCastException, which the outer catch swallows, so the rest
                                // of the reply is dropped.
                                panelSwitchBean.setOnoff((int) dbvalue);
                            } else if ("online".equals(dbkey)) {
                                panelSwitchBean.setOnline((int) dbvalue);
                            }else if (dbkey.contains("code")){
                                temproad++;
                            }
                        }
                        panelSwitchBean.setRoad(temproad);
                        road = temproad;
                        mDevName = panelObject.getString("name");
                        // Called again so the title shows the name that was just read.
                        initViews();
                        int roadCount = panelSwitchBean.getRoad();
                        nameList.clear();
                        // For 3 roads this reads onoff1..3, code1..3 and name1..3 with ids 1..3; a
                        // missing key throws JSONException and skips the list update.
                        for (int i = 0; i < roadCount; i++) {
                            PanelSwitchBean.SwichBean swichBean = new PanelSwitchBean.SwichBean();
                            swichBean.setId(i + 1);
                            swichBean.setOnOff(panelObject.getInt("onoff" + swichBean.getId()));
                            String name = panelObject.getString("code" + swichBean.getId());
                            swichBean.setName(name);
                            swichBean.setCustomName(panelObject.getString("name" + swichBean.getId()));
                            nameList.add(name);
                            panelSwitchBean.addSwitchBean(swichBean);
                        }
                        List<PanelSwitchBean.SwichBean> beanList = panelSwitchBean.getBeanList();
                        // With zero roads the adapter keeps its old items and switchNum is not set
                        // here.
                        if (beanList != null && beanList.size() > 0) {
                            mPanelAdapter.replaceData(beanList);
                            // switchNum must match the adapter size, because setAllOnOff and
                            // allOnoff index the adapter from 0 up to switchNum.
                            panelSwitchBean.setSwitchNum(beanList.size());
                            setAllOnOff();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    private void setClickListeners() {
        mPanelAdapter.setOnItemChildClickListener(this);
        mPanelAdapter.setOnItemClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(mDevName);
        tvRight.setText(R.string.m371设置);
        GlideUtils.getInstance().setImageBackground(this, R.drawable.panel_bg,clRoot);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        rvPanel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPanelAdapter = new PanelSwitchAdapter(this, R.layout.item_panel_switch, new ArrayList<>());
        int space = getResources().getDimensionPixelSize(R.dimen.xa30);
        // Adds spacing between the horizontal items equal to the xa30 dimension in pixels.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 0, false, R.color.white, space);
        rvPanel.addItemDecoration(dividerItemDecoration);
        rvPanel.setAdapter(mPanelAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PanelSwitchBean.SwichBean swichBean = mPanelAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.clSetting:
                // Opens the rename screen with the switch's custom name and its 1-based id.
                EditDevNameActivity.startEditNameActivity(this, swichBean.getCustomName(), "switch", mDevId,swichBean.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mPanelAdapter) {
            PanelSwitchBean.SwichBean swichBean = mPanelAdapter.getData().get(position);
            boolean isOpen;
            // A switch reading 1 is sent "off"; any other value is sent "on". The item is not
            // changed here; its new state comes back through onDpUpdate.
            if (swichBean.getOnOff() == 1) {
                isOpen = false;
            } else {
                isOpen = true;
            }
            SmartHomeUtil.sendCommand(String.valueOf(swichBean.getId()),isOpen, mDevId,mTuyaDevice,this);

        }
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.llTiming,R.id.llAllOpen,R.id.llAllClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llAllOpen:
                // Each header action waits for a successful refresh, since it needs
                // panelSwitchBean or the road count.
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    break;
                } else {
                    allOnoff(true);
                }
                break;
            case R.id.llAllClose:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    break;
                } else {
                    allOnoff(false);
                }
                break;
            case R.id.llTiming:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    break;
                }
                Intent timingIntent = new Intent(TuyaPanelActivity.this, TimingSettingActivity.class);
                timingIntent.putExtra("devId", mDevId);
                timingIntent.putExtra("road", road);
                timingIntent.putExtra("devName", mDevName);
                timingIntent.putExtra("devType", "switch");
                jumpTo(timingIntent, false);
                break;
            case R.id.tvRight:
                if (panelSwitchBean == null) {
                    toast(R.string.m368请重试或检查网络连接);
                    break;
                }
                Intent settingIntent = new Intent(TuyaPanelActivity.this, TuyaDeviceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", panelSwitchBean.getName());
                bundle.putString("devId", panelSwitchBean.getDevId());
                bundle.putString("deviceType", "switch");
                bundle.putString("roomName", roomName);
                bundle.putInt("roomId", roomId);
                // The cast works because nameList is created as an ArrayList.
                bundle.putStringArrayList("nameList", (ArrayList<String>) nameList);
                settingIntent.putExtras(bundle);
                jumpTo(settingIntent, false);
                break;
            default:
                break;
        }
    }

    private void allOnoff(boolean isOpen) {
        LinkedHashMap<String, Object> holidayMap = new LinkedHashMap<>();
        // Collects every switch id into one command: with 3 switches and isOpen true the map is
        // {"1":true,"2":true,"3":true}.
        for (int i = 0; i < panelSwitchBean.getSwitchNum(); i++) {
            int number = mPanelAdapter.getData().get(i).getId();
            holidayMap.put(String.valueOf(number), isOpen);
        }
        SmartHomeUtil.sendCommand(holidayMap, mDevId,mTuyaDevice,this);
    }

    /**
     * 状态回调
     *
     * @param devId
     * @param dpStr
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Ignores pushes for other devices and any that arrive before panel data is loaded.
        if (devId.equals(mDevId) && panelSwitchBean != null) {
            try {
                JSONObject jsonObject = new JSONObject(dpStr);
                Iterator<String> iterator = jsonObject.keys();
                boolean swichStatus = false;
                int id = 1;
                // With a single switch only key "1" counts, and it always maps to adapter position
                // 0.
                if (panelSwitchBean.getSwitchNum() == 1) {
                    while (iterator.hasNext()) {
                        String swichkey = iterator.next();
                        if ("1".equals(swichkey)) {
                            id = 1;
                            swichStatus = jsonObject.getBoolean(swichkey);
                            PanelSwitchBean.SwichBean swichBean = mPanelAdapter.getData().get(0);
                            if (swichStatus) {
                                swichBean.setOnOff(1);
                            } else {
                                swichBean.setOnOff(0);
                            }
                            // Each changed switch triggers its own server post.
                            returnServer(id,swichStatus);
                        }
                    }
                }else {
                    while (iterator.hasNext()) {
                        String swichkey = iterator.next();
                        // Only numeric switch ids from 1 to switchNum are applied; other dps are
                        // skipped. Key "2", for example, updates adapter position 1.
                        int dpId;
                        try {
                            dpId = Integer.parseInt(swichkey);
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (dpId < 1 || dpId > panelSwitchBean.getSwitchNum()) {
                            continue;
                        }
                        swichStatus = jsonObject.getBoolean(swichkey);
                        id = dpId;
                        PanelSwitchBean.SwichBean swichBean = mPanelAdapter.getData().get(id - 1);
                        if (swichStatus) {
                            swichBean.setOnOff(1);
                        } else {
                            swichBean.setOnOff(0);
                        }
                        returnServer(id,swichStatus);
                    }
                }
                // Redraws once after all keys are applied, then recomputes the all-on state.
                mPanelAdapter.notifyDataSetChanged();
                setAllOnOff();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts switches whose state is 1. With 2 of 3 on, onOffAll is 1 but the all-open image stays
     * normal; only when all 3 are on does it show the clicked image.
     */
    private void setAllOnOff() {
        //开关总状态开or关
        int onoff = 0;
        for (int i = 0; i < panelSwitchBean.getSwitchNum(); i++) {
            PanelSwitchBean.SwichBean swichBean = mPanelAdapter.getData().get(i);
            int isOnOff = swichBean.getOnOff();
            if (isOnOff == 1) {
                onoff++;
            }
        }
        if (onoff == 0) {
            onOffAll = 0;
        } else {
            onOffAll = 1;
        }
        // The close button gets the normal image in both branches; only the open button's image
        // changes.
        if (onoff == panelSwitchBean.getSwitchNum()) {
            // 全开
            setOnoffButton(R.drawable.panel_all_open_clicked, R.drawable.panel_all_close_normal);
        } else {
            //未全部开启
            setOnoffButton(R.drawable.panel_all_open_normal, R.drawable.panel_all_close_normal);
        }
    }

    private void setOnoffButton(int openImage, int closeImage) {
        ivAllOpen.setImageResource(openImage);
        ivAllClose.setImageResource(closeImage);
    }

    /**
     * 上传服务器
     *
     * @param isOpen
     */
    private void returnServer(int swichId,boolean isOpen) {
        // Reports one switch's new state: true becomes value 1 and false becomes 0, with the
        // device id, switch id and language code.
        Mydialog.Show(this);
        int onoff;
        if (isOpen) {
            onoff = 1;
        } else {
            onoff = 0;
        }
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("switchId", swichId);
        jsonMap.put("value", onoff);
        // getLanguage comes from DemoBase and is sent as text.
        jsonMap.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postPanelSettingSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // On success it posts MsgEditdeviceStatusBean so subscribers can update this
                    // device's on/off state; onOffAll is read when the reply arrives, not when the
                    // request is built.
                    if (code == 0) {
                        MsgEditdeviceStatusBean bean = new MsgEditdeviceStatusBean();
                        bean.setDevType("switch");
                        bean.setDevId(mDevId);
                        bean.setOnOff(onOffAll);
                        EventBus.getDefault().post(bean);
                        Mydialog.Dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });
    }

    /**
     * The listener methods left empty here do nothing; switch state changes only through
     * onDpUpdate.
     */
    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean isOnline) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean b1) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    /**
     * Command results are ignored; the device's later state push is what updates the list.
     */
    @Override
    public void sendCommandSucces() {

    }

    @Override
    public void sendCommandError(String errorCode,String errorMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops callbacks and frees the device before the activity goes away.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; a delete event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull DelSwitchBean bean) {
        finish();
    }
}
