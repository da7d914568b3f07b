package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.MsgEditdeviceStatusBean;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.ThermostatBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.ui.AlertPickDialog;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.api.IDevListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thermostat screen: a strip of the user's thermostats over the selected one's set temperature,
 * mode, child lock and a grid of room and floor temperature, power and total consumption.
 * Commands go to the cloud device as data points; the device's reports update the screen and are
 * passed on to the server.
 */
public class TuyaTherMostatActivity extends DemoBase implements IDevListener, SmartHomeUtil.OperationListener {

    /** Data points: switch (bool), set and room temperature (°C), mode, floor temperature, child lock (bool). */
    private static final String DP_SWITCH = "1";
    /**
     * Each value is the key of a data point in the device's JSON reports and commands; onDpUpdate
     * switches on them.
     */
    private static final String DP_SET_TEMP = "2";
    private static final String DP_ROOM_TEMP = "3";
    private static final String DP_MODE = "4";
    private static final String DP_FLOOR_TEMP = "5";
    private static final String DP_LOCK = "6";
    /**
     * Indexed by the position picked in the mode dialog, so it must keep the same order as
     * modeNames there: 0 manual, 1 auto.
     */
    private static final String[] MODES = {"manual", "auto"};

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.smart_home_empty_page)
    LinearLayout emptyPage;
    @BindView(R.id.rl_thermostat)
    RelativeLayout rlThermostat;
    @BindView(R.id.rv_Thermostat)
    RecyclerView mRvThermostat;
    @BindView(R.id.ll_select_model)
    LinearLayout ll_select_model;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tvSetting)
    TextView mTvSetting;
    @BindView(R.id.tvIsLock)
    TextView mTvIsLock;
    @BindView(R.id.tvModle)
    TextView mTvModle;
    @BindView(R.id.tv_setCurrentTemp)
    TextView mTvCurrentTemp;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rv_data)
    RecyclerView mRvThermostatData;

    private final String mDeviceType = "thermostat";
    private String mDevId;
    private String roomName;
    private int roomId;
    /**
     * Index in mThermostatList of the checked device; the settings action reads the device name at
     * this index.
     */
    private int selectPos;
    private TuyaDevice mTuyaDevice;
    private ThermostatBean mThermostatBean;
    private HeadDevListAdapter mAdapter;
    private DeviceDataAdapter mDataAdapter;
    private List<TuyaDeviceHeadBean.HeadDevice> mThermostatList = new ArrayList<>();
    private List<DeviceDataBean> mDataList = new ArrayList<>();
    private String[] mTemps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_thermostat);
        ButterKnife.bind(this);
        // Selects which thermostat is shown first. If it is null or not in the list, the first
        // device is used.
        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // -1 when the caller passes no room; it is only forwarded to the settings screen.
        roomId = getIntent().getIntExtra("roomId", -1);
        initHeaderView();
        initViews();
        initRecyclerViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen comes back, so changes made on the settings
        // screen show up.
        freshData();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m温控器));
    }

    private void initViews() {
        // While Cons.isflag is set, every action is refused with the m7 toast; the icons reflect
        // that.
        if (Cons.isflag) {
            ivSetting.setImageResource(R.drawable.set);
            ivDelete.setImageResource(R.drawable.tuyadel);
        } else {
            ivSetting.setImageResource(R.drawable.tuya_set_enable);
            ivDelete.setImageResource(R.drawable.tuya_delete_enable);
        }
        tvUnit.setText("℃");
        // 5.0 to 35.0 °C in steps of 0.5
        mTemps = new String[61];
        for (int i = 0; i < mTemps.length; i++) {
            mTemps[i] = String.valueOf(5.0 + i * 0.5);
        }
        // Shows the empty page until the first list load finishes.
        MyUtils.hideAllView(View.GONE, rlThermostat);
        MyUtils.showAllView(emptyPage);
    }

    private void initRecyclerViews() {
        mAdapter = new HeadDevListAdapter(mThermostatList);
        mRvThermostat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvThermostat.setAdapter(mAdapter);
        int space = getResources().getDimensionPixelSize(R.dimen.xa30);
        mRvThermostat.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.white, space));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            if ("add".equals(bean.getDevType())) {
                gotoAddDevice();
            } else {
                refreshUI(position);
            }
        });

        mDataAdapter = new DeviceDataAdapter(mDataList);
        mRvThermostatData.setLayoutManager(new GridLayoutManager(this, 2));
        mRvThermostatData.setAdapter(mDataAdapter);
        // These four arrays must have the same length and order, because refreshViews fills the
        // tiles by index: room, floor, power, total.
        int[] icons = {R.drawable.server_tuya_room_temperature, R.drawable.server_tuya_room_temperature, R.drawable.tuya_power_current, R.drawable.tuya_power_month};
        String[] names = {getString(R.string.m276室温), getString(R.string.m地板温度), getString(R.string.m当前功率), getString(R.string.m369总用电量)};
        String[] units = {"℃", "℃", "W", "kWh"};
        int[] colors = {R.color.tuya_temper_text, R.color.tuya_temper_text, R.color.tuya_power_text, R.color.tuya_power_month_text};
        for (int i = 0; i < names.length; i++) {
            DeviceDataBean bean = new DeviceDataBean();
            bean.setData(" - ");
            bean.setIconId(icons[i]);
            bean.setItemName(names[i]);
            bean.setUnit(units[i]);
            bean.setTextColor(ContextCompat.getColor(this, colors[i]));
            bean.setDevType(mDeviceType);
            mDataList.add(bean);
        }
        // The "add" tile is always the last entry of the device strip.
        addButton();
    }

    /**
     * Appends without checking, so callers must clear the list first or tiles pile up; freshData
     * does.
     */
    private void addButton() {
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType("add");
        mThermostatList.add(bean);
        mAdapter.replaceData(mThermostatList);
    }

    private void freshData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserId());
        jsonMap.put("devType", mDeviceType);
        jsonMap.put("lan", getLanguage());
        PostUtil.postJson(SmartHomeUrlUtil.postDeviceOneType(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    int code = new JSONObject(json).getInt("code");
                    // A non-zero code is treated as an empty device list; the "add" tile is still
                    // shown.
                    TuyaDeviceHeadBean headBean = code == 0 ? new Gson().fromJson(json, TuyaDeviceHeadBean.class) : null;
                    mThermostatList.clear();
                    if (headBean != null && headBean.getData() != null) {
                        mThermostatList.addAll(headBean.getData());
                    }
                    // Every entry gets the thermostat type, so no real device is mistaken for the
                    // "add" tile.
                    for (TuyaDeviceHeadBean.HeadDevice device : mThermostatList) {
                        device.setDevType(mDeviceType);
                    }
                    addButton();
                    // More than one entry means at least one real device besides the "add" tile.
                    // Without a match for mDevId, position 0 is selected.
                    if (mThermostatList.size() > 1) {
                        int pos = 0;
                        for (int i = 0; i < mThermostatList.size(); i++) {
                            String devId = mThermostatList.get(i).getDevId();
                            if (devId != null && devId.equals(mDevId)) {
                                pos = i;
                                break;
                            }
                        }
                        showEmpty(false);
                        refreshUI(pos);
                    } else {
                        showEmpty(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmpty(true);
                }
            }

            @Override
            public void LoginError(String errorMsg) {
                Mydialog.Dismiss();
                showEmpty(true);
            }
        });
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            MyUtils.hideAllView(View.GONE, rlThermostat);
            MyUtils.showAllView(emptyPage);
        } else {
            MyUtils.hideAllView(View.GONE, emptyPage);
            MyUtils.showAllView(rlThermostat);
        }
    }

    /**
     * pos must point to a real device, not the "add" tile. Exactly one entry stays checked, and
     * each selection reloads that device's data.
     */
    private void refreshUI(int pos) {
        for (TuyaDeviceHeadBean.HeadDevice device : mThermostatList) {
            device.setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice device = mThermostatList.get(pos);
        device.setChecked(true);
        mAdapter.notifyDataSetChanged();
        selectPos = pos;
        mDevId = device.getDevId();
        getOneThermostatData();
    }

    private void getOneThermostatData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        PostUtil.postJson(SmartHomeUrlUtil.postGetOneThermostatData(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject object = new JSONObject(json);
                    // Only code 0 with a "data" object counts as loaded. Anything else blanks the
                    // readings through clearThermostatData.
                    mThermostatBean = object.getInt("code") == 0 ? new Gson().fromJson(object.getJSONObject("data").toString(), ThermostatBean.class) : null;
                    if (mThermostatBean != null) {
                        initDevice();
                        refreshViews();
                    } else {
                        clearThermostatData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    clearThermostatData();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
                Mydialog.Dismiss();
                clearThermostatData();
            }
        });
    }

    /**
     * A null bean makes the screen ignore taps on controls and drop device reports until a load
     * succeeds.
     */
    private void clearThermostatData() {
        mThermostatBean = null;
        mTvCurrentTemp.setText(" - ");
        for (DeviceDataBean bean : mDataList) {
            bean.setData(" - ");
        }
        mDataAdapter.replaceData(mDataList);
        toast(R.string.all_failed);
    }

    /**
     * Releases the previous device before connecting the new one, so reports come only from the
     * selected thermostat.
     */
    private void initDevice() {
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = new TuyaDevice(mDevId);
        mTuyaDevice.registerDevListener(this);
    }

    private void refreshViews() {
        // Any non-zero onOff value counts as on.
        boolean on = mThermostatBean.getOnOff() != 0;
        mIvStatus.setImageResource(on ? R.drawable.thermostat_status_on : R.drawable.thermostat_status_off);
        mIvSwitch.setImageResource(on ? R.drawable.tuya_device_switch_open : R.drawable.tuya_device_switch_close);
        mTvSwitch.setText(on ? R.string.m205已开启 : R.string.m206已关闭);
        mTvSwitch.setTextColor(ContextCompat.getColor(this, on ? R.color.headerView : R.color.note_bg_white));
        mTvSetting.setText(R.string.m297设置);
        mTvCurrentTemp.setText(SmartHomeUtil.showDouble(mThermostatBean.getSetTemp()));
        mTvModle.setText("auto".equals(mThermostatBean.getMode()) ? R.string.m自动 : R.string.m手动);
        // Only an isLock value of exactly 1 counts as locked.
        mTvIsLock.setText(mThermostatBean.getIsLock() == 1 ? R.string.m已锁定 : R.string.m未锁定);
        // mode, lock and temperature can only be changed while the thermostat is on
        if (on) {
            MyUtils.showAllView(ll_select_model);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, ll_select_model);
        }
        // Order must match the tiles built in initRecyclerViews; the loop indexes this array by
        // mDataList's size. Power is shown as given, the others through showDouble.
        Object[] values = {SmartHomeUtil.showDouble(mThermostatBean.getRoomTemp()), SmartHomeUtil.showDouble(mThermostatBean.getFloorTemp()),
                mThermostatBean.getPower(), SmartHomeUtil.showDouble(mThermostatBean.getTotalEle())};
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setData(values[i]);
        }
        mDataAdapter.replaceData(mDataList);
    }

    @OnClick({R.id.ll_thermostat_switch, R.id.ll_setting, R.id.ll_current_temp, R.id.ll_isLock, R.id.ll_model, R.id.ll_delete, R.id.to_add_device})
    public void therMostatSwitch(View view) {
        if (view.getId() == R.id.to_add_device) {
            gotoAddDevice();
            return;
        }
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        // Commands need loaded data, a connected device and a selected id; otherwise the tap does
        // nothing.
        if (mThermostatBean == null || mTuyaDevice == null || TextUtils.isEmpty(mDevId)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_thermostat_switch:
                // Sends the inverse of the current state, e.g. onOff 0 sends true. The screen
                // changes only when the device reports back through onDpUpdate.
                SmartHomeUtil.sendCommand(DP_SWITCH, mThermostatBean.getOnOff() == 0, mDevId, mTuyaDevice, this);
                break;
            case R.id.ll_current_temp:
                AlertPickDialog.showSinglePickDialog(this, getString(R.string.m设置温度), mTemps, String.valueOf(mThermostatBean.getSetTemp()),
                        new AlertPickDialog.AlertPickCallBack() {
                            @Override
                            public void confirm(String value) {
                                // The picked entry from mTemps is sent as a number, e.g. "22.5"
                                // becomes 22.5.
                                SmartHomeUtil.sendCommand(DP_SET_TEMP, Double.parseDouble(value), mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
            case R.id.ll_model:
                String[] modeNames = {getString(R.string.m手动), getString(R.string.m自动)};
                new CircleDialog.Builder()
                        .setItems(modeNames, (AdapterView.OnItemClickListener) (parent, v, position, id) ->
                                SmartHomeUtil.sendCommand(DP_MODE, MODES[position], mDevId, mTuyaDevice, this))
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.ll_isLock:
                // Toggles the lock: a locked state (1) sends false, anything else sends true.
                SmartHomeUtil.sendCommand(DP_LOCK, mThermostatBean.getIsLock() != 1, mDevId, mTuyaDevice, this);
                break;
            case R.id.ll_setting:
                TuyaDeviceSettingActivity.startSettingActivity(this, mThermostatList.get(selectPos).getName(), mDeviceType, mDevId, roomName, roomId);
                break;
            case R.id.ll_delete:
                delete();
                break;
            default:
                break;
        }
    }

    private void gotoAddDevice() {
        if (Cons.isflag) {
            T.toast(R.string.m7);
            return;
        }
        Intent intent = new Intent(this, AddhomeDeviceActivity.class);
        intent.putExtra("type", mDeviceType);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This screen closes once the add screen opens.
        finish();
    }

    private void delete() {
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m190警告))
                .setText(getString(R.string.fragment1_item1))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    Mydialog.Show(this);
                    Map<String, Object> jsonMap = new HashMap<>();
                    jsonMap.put("devId", mDevId);
                    jsonMap.put("devType", mDeviceType);
                    jsonMap.put("userId", SmartHomeUtil.getUserId());
                    jsonMap.put("lan", getLanguage());
                    PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> params) {
                        }

                        @Override
                        public void success(String json) {
                            Mydialog.Dismiss();
                            try {
                                if (new JSONObject(json).getInt("code") == 0) {
                                    DeviceAddOrDelMsg msg = new DeviceAddOrDelMsg();
                                    msg.setDevType(mDeviceType);
                                    msg.setDevId(mDevId);
                                    msg.setType(1);
                                    EventBus.getDefault().post(msg);
                                    toast(R.string.all_success);
                                    // Clearing the id makes freshData select the first remaining
                                    // device.
                                    mDevId = null;
                                    freshData();
                                } else {
                                    toast(R.string.all_failed);
                                }
                            } catch (JSONException e) {
                                toast(R.string.all_failed);
                            }
                        }

                        @Override
                        public void LoginError(String errorMsg) {
                            Mydialog.Dismiss();
                            toast(R.string.all_failed);
                        }
                    });
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Drops reports while no data is loaded, and reports from any device other than the
        // selected one.
        if (mThermostatBean == null || !devId.equals(mDevId)) {
            return;
        }
        // Only settings (switch, set temperature, mode, lock) go to the server; room and floor
        // temperatures are display only.
        Map<String, Object> changed = new HashMap<>();
        try {
            JSONObject object = new JSONObject(dpStr);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                switch (key) {
                    case DP_SWITCH:
                        mThermostatBean.setOnOff(object.getBoolean(key) ? 1 : 0);
                        changed.put(key, mThermostatBean.getOnOff());
                        break;
                    case DP_SET_TEMP:
                        mThermostatBean.setSetTemp(object.getDouble(key));
                        changed.put(key, mThermostatBean.getSetTemp());
                        break;
                    case DP_ROOM_TEMP:
                        mThermostatBean.setRoomTemp(object.getDouble(key));
                        break;
                    case DP_MODE:
                        mThermostatBean.setMode(object.getString(key));
                        changed.put(key, mThermostatBean.getMode());
                        break;
                    case DP_FLOOR_TEMP:
                        mThermostatBean.setFloorTemp(object.getDouble(key));
                        break;
                    case DP_LOCK:
                        mThermostatBean.setIsLock(object.getBoolean(key) ? 1 : 0);
                        changed.put(key, mThermostatBean.getIsLock());
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshViews();
        if (!changed.isEmpty()) {
            returnServer(changed, changed.containsKey(DP_SWITCH));
        }
    }

    /**
     * Tells the server the settings the device reported; a new on/off state also goes to the
     * other screens.
     */
    private void returnServer(Map<String, Object> dps, final boolean onOffChanged) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", mDeviceType);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());
        // Captured now, so the event carries the device and state of this report even if the
        // selection changes before the response.
        final String devId = mDevId;
        final int onOff = mThermostatBean.getOnOff();
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), SmartHomeUtil.mapToJsonString(jsonMap), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    // Other screens are told only when the switch state was part of the report and
                    // the server accepted it.
                    if (onOffChanged && new JSONObject(json).getInt("code") == 0) {
                        MsgEditdeviceStatusBean bean = new MsgEditdeviceStatusBean();
                        bean.setDevType(mDeviceType);
                        bean.setDevId(devId);
                        bean.setOnOff(onOff);
                        EventBus.getDefault().post(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
            }
        });
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    @Override
    public void sendCommandSucces() {
    }

    @Override
    public void sendCommandError(String code, String error) {
        // A failed command leaves the screen unchanged, since it only updates from device reports.
        toast(R.string.all_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops reports and releases the device connection together with the screen.
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
    }
}
