/*
 * Shows the user's sockets as a horizontal list and a two-column grid of four readings (monthly
 * energy, current, voltage, power) for the selected socket, and lets the user switch, configure,
 * delete or add sockets. Each onResume calls freshData, which reloads the socket list from the
 * server and picks an entry. refreshUI then marks that entry and calls getOnePaddleData, whose
 * result goes to refreshDataList to fill the grid, bind a TuyaDevice listener and draw the on/off
 * state. Live device reports arrive in onDpUpdate, which patches the shared paddleDataBean and
 * redraws; a changed switch state is also posted back to the server by returnServer and broadcast
 * on EventBus. When Cons.isflag is set, switching, settings, deletion and adding only show a
 * toast.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.welbedex.shinephone.bean.smarthome.PaddleBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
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
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Of the listener methods this class implements, only onDpUpdate does work; the Tuya network,
 * list-change, removal, online-status and command-result callbacks are all left empty.
 */
public class TuyaPaddleActivity extends DemoBase implements NetWorkStatusEvent, ITuyaListChangedListener, IDevListener, SmartHomeUtil.OperationListener {

    @BindView(R.id.headerView)
    View headerView;
    private TuyaDevice mTuyaDevice;
    private DeviceBean mDevBean;
    @BindView(R.id.rl_paddle)
    RelativeLayout rlPaddle;
    @BindView(R.id.smart_home_empty_page)
    LinearLayout emptyPage;
    /**
     * Head list entries. freshData clears it, adds the server's sockets and then appends one
     * synthetic "add" entry with no devId, so a size above 1 means at least one real socket
     * exists.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mPaddleList = new ArrayList<>();
    @BindView(R.id.rv_paddle)
    RecyclerView mRvPaddle;
    private HeadDevListAdapter mAdapter;
    @BindView(R.id.rv_data)
    RecyclerView mRvPaddleData;
    private GridLayoutManager mGridLayoutManager;
    private DeviceDataAdapter mDataAdapter;
    /**
     * Stamped on every head entry and data row, sent to the add-device screen, and carried in the
     * status broadcast.
     */
    private String mDeviceType = "socket";
    /**
     * Starts as the "deviceId" intent extra, which only chooses the first selection. refreshUI
     * then replaces it with the selected entry's id, which every request and the onDpUpdate filter
     * use.
     */
    private String mDevId;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    private boolean mEventBusRegister;
    private String jumpDevId;
    private int roomId;
    private String roomName;
    /**
     * Index in mPaddleList of the selected entry. Delete removes at this index and refuses when it
     * points at the trailing add entry.
     */
    private int selectPos;
    /**
     * mIconId, mItemName, mUnit and mTextColor are parallel arrays over tiles 0 to 3. Their order
     * must match the switch cases in refreshDataList and onDpUpdate.
     */
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;
    private List<DeviceDataBean> mPaddleDataList = new ArrayList<>();
    @BindView(R.id.iv_paddle_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_paddle_status)
    TextView mTvStatus;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    /**
     * True when the socket is on. It is set from the server's onoff field (nonzero means on) and
     * from dp "1", and the switch button sends its negation.
     */
    private boolean openOrClose = false;
    /**
     * Selected head entry, whose name is passed to the settings screen. It starts as an empty
     * entry rather than null.
     */
    private TuyaDeviceHeadBean.HeadDevice mDeviceBean = new TuyaDeviceHeadBean.HeadDevice();
    /**
     * Readings of the selected socket. It is null until the first successful getOnePaddleData, and
     * onDpUpdate then edits it in place.
     */
    private PaddleBean paddleDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the init calls matters. Views are bound before use. initResource fills the
        // tile arrays that initRvPaddleData reads. initRvPaddle creates mAdapter before
        // initListener attaches to it. initIntent sets mDevId before onResume calls freshData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paddle_main);
        ButterKnife.bind(this);
        initHeaderView();
        initViews();
        initIntent();
        initResource();
        initRvPaddle();
        initRvPaddleData();
        initListener();
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
        initEventBus();
    }

    /**
     * Cons.isflag chooses which pair of setting and delete icons is shown. The content area starts
     * hidden behind the empty page until freshData finds a socket.
     */
    private void initViews() {
        //删除和编辑
        if (Cons.isflag) {
            ivSetting.setImageResource(R.drawable.set);
            ivDelete.setImageResource(R.drawable.tuyadel);
        } else {
            ivSetting.setImageResource(R.drawable.tuya_set_enable);
            ivDelete.setImageResource(R.drawable.tuya_delete_enable);
        }
        MyUtils.hideAllView(View.GONE, rlPaddle);
        MyUtils.showAllView(emptyPage);
    }

    private void initIntent() {
        mDevId = getIntent().getStringExtra("deviceId");
        roomName = getIntent().getStringExtra("roomName");
        // roomId falls back to -1 when the extra is absent; it and roomName are only forwarded to
        // the settings screen.
        roomId = getIntent().getIntExtra("roomId", -1);
    }



    private void initResource() {
        // Index 0 is monthly energy, 1 current, 2 voltage and 3 power, with units kWh, mA, v and w
        // in the same order.
        mIconId = new int[]{R.drawable.tuya_power_month, R.drawable.server_tuya_electric, R.drawable.server_tuya_voltage, R.drawable.tuya_power_current};
        mItemName = new String[]{getResources().getString(R.string.m本月用电), getResources().getString(R.string.m当前电流), getResources().getString(R.string.m当前电压),getResources().getString(R.string.m当前功率)};
        mUnit = new String[]{"kWh", "mA", "v", "w"};
        mTextColor = new int[]{R.color.tuya_power_month_text, R.color.tuya_electric_text, R.color.tuya_voltage_text,R.color.tuya_power_text};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the settings or add screens shows a fresh
        // list.
        freshData();
    }


    private void back() {
        finish();
    }

    /**
     * The flag stops a second registration on the Tuya SDK event bus; onDestroy clears it again.
     */
    protected void initEventBus() {
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }

    //刷新数据
    private void freshData() {
        // Requests all devices of type "socket" for the current user and language. The loading
        // dialog is dismissed when the response arrives.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("uid", SmartHomeUtil.getUserId());
        jsonMap.put("devType", "socket");
        jsonMap.put("lan", getLanguage());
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
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // Any code other than 0, a parse exception or a login error leaves or puts the
                    // screen on the empty page.
                    if (code == 0) {
                        TuyaDeviceHeadBean headBean = new Gson().fromJson(json, TuyaDeviceHeadBean.class);
                        if (headBean != null) {
                            mPaddleList.clear();
                            mPaddleList.addAll(headBean.getData());
                            // Each server entry is stamped with "socket", so the click listener
                            // can tell it apart from the "add" entry.
                            for (int i = 0; i < mPaddleList.size(); i++) {
                                mPaddleList.get(i).setDevType(mDeviceType);
                            }
                            // The add entry is appended after the real sockets so it always ends
                            // the freshly built list.
                            HeadRvAddButton();
                            if (mPaddleList.size() > 1) {
                                MyUtils.hideAllView(View.GONE, emptyPage);
                                MyUtils.showAllView(rlPaddle);
                                // Picks the entry whose devId equals mDevId. For example, with [A,
                                // B, add] and mDevId equal to B, pos becomes 1. If no entry
                                // matches, pos stays 0 and the first socket is chosen.
                                int pos = 0;
                                for (int i = 0; i < mPaddleList.size(); i++) {
                                    String devId = mPaddleList.get(i).getDevId();
                                    //添加按钮没有devId
                                    if (devId != null && devId.equals(mDevId)) {
                                        pos = i;
                                        break;
                                    }
                                }
                                refreshUI(pos);
                            } else {
                                MyUtils.hideAllView(View.GONE, rlPaddle);
                                MyUtils.showAllView(emptyPage);
                            }
                        }
                    } else {
                        MyUtils.hideAllView(View.GONE, rlPaddle);
                        MyUtils.showAllView(emptyPage);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
                MyUtils.hideAllView(View.GONE, rlPaddle);
                MyUtils.showAllView(emptyPage);
            }
        });
    }

    //获取一个插座的信息
    private void getOnePaddleData() {
        // Fetches the readings of the socket in mDevId and parses the response's "data" object
        // into paddleDataBean. On an exception the grid keeps its previous values.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson(SmartHomeUrlUtil.postGetOneSocketData(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject object = new JSONObject(json);
                    JSONObject data = object.getJSONObject("data");
                    paddleDataBean = new Gson().fromJson(data.toString(), PaddleBean.class);
                    if (paddleDataBean!=null){
                        refreshDataList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String errorMsg) {
            }
        });
    }

    private void initHeaderView() {
        // The back arrow closes the activity through back().
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                }

        );
        setHeaderTitle(headerView, getResources().getString(R.string.m插座));
    }

    /**
     * 初始化插座列表
     */
    private void initRvPaddle() {
        // The horizontal list is bound to mPaddleList. The add entry is appended right away so the
        // button shows before the first fetch; freshData clears the list before adding its own, so
        // it is not duplicated.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter = new HeadDevListAdapter(mPaddleList);
        mRvPaddle.setLayoutManager(mLinearLayoutManager);
        mRvPaddle.setAdapter(mAdapter);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.xa30);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.white, dimensionPixelSize);
        mRvPaddle.addItemDecoration(dividerItemDecoration);
        HeadRvAddButton();
    }


    /**
     * 插座列表添加按钮
     */
    private void HeadRvAddButton() {
        // The add entry carries only devType "add" and no devId. The Wi-Fi check, the delete guard
        // and the size > 1 checks all rely on it being the last element.
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType("add");
        mPaddleList.add(bean);
        mAdapter.replaceData(mPaddleList);
    }

    /**
     * data显示
     */
    private void initRvPaddleData() {
        // Two columns put the four reading tiles in a 2 x 2 grid.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mDataAdapter = new DeviceDataAdapter(mPaddleDataList);
        mRvPaddleData.setLayoutManager(mGridLayoutManager);
        mRvPaddleData.setAdapter(mDataAdapter);
        initDataRvData();
    }

    private void initDataRvData() {
        // Every tile starts with the placeholder " - " until real data arrives. All four switch
        // cases set the same text.
        for (int i = 0;i<mItemName.length;i++) {
            DeviceDataBean bean = new DeviceDataBean();
            switch (i) {
                case 0:
                    bean.setData(" - ");
                    break;
                case 1:
                    bean.setData(" - ");
                    break;
                case 2:
                    bean.setData(" - ");
                    break;
                case 3:
                    bean.setData(" - ");

                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            // The colour resource is resolved to a colour value here, once per tile.
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            bean.setDevType(mDeviceType);
            mPaddleDataList.add(bean);
        }
        mDataAdapter.replaceData(mPaddleDataList);
    }


    private void refreshUI(int pos) {
        // Only one entry stays checked. The previous selection is cleared before pos is marked,
        // and then the entry's devId becomes mDevId and its data is fetched. Callers pass the
        // index of a real socket; the add entry is sent to gotoAddDevice instead.
        for (int i = 0; i < mPaddleList.size(); i++) {
            mPaddleList.get(i).setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice headDevice = mPaddleList.get(pos);
        mDeviceBean = headDevice;
        selectPos = pos;
        headDevice.setChecked(true);
        mAdapter.notifyDataSetChanged();
        mDevId = headDevice.getDevId();
        getOnePaddleData();

    }

    private void refreshDataList() {
//        下面数据列表刷新
        for (int i = 0 ;i<mPaddleDataList.size();i++) {
            DeviceDataBean bean = mPaddleDataList.get(i);
            switch (i) {
                case 0:
                    double ele = paddleDataBean.getMonthEle();
                    bean.setData(SmartHomeUtil.showDouble(ele));
                    break;
                case 1:
                    bean.setData(paddleDataBean.getCurrent());
                    break;
                case 2:
                    // The voltage is shown in volts, as the server sends it and as onDpUpdate
                    // stores dp "6".
                    bean.setData(paddleDataBean.getVoltage());
                    break;
                case 3:
                    bean.setData(paddleDataBean.getPower());
                    break;
            }
        }
        mDataAdapter.replaceData(mPaddleDataList);

        // Each data load makes a new TuyaDevice for mDevId and registers this activity as its
        // listener. The previous instance is released first; the latest one in onDestroy.
        getDevice();
        int status = paddleDataBean.getOnoff();
        // For example, onoff 1 gives true and onoff 0 gives false.
        openOrClose = status != 0;
        refreshStatus();

    }

    private void refreshStatus() {
        // The on and off states each set an image, a label and a colour for both the status block
        // and the switch button.
        if (openOrClose) {
            setStatusUi(R.drawable.tuya_paddle_socket_open, R.string.m205已开启, R.color.headerView, R.drawable.tuya_device_switch_open, R.string.m205已开启, R.color.headerView);
        } else {
            setStatusUi(R.drawable.tuya_paddle_socket_off, R.string.m206已关闭, R.color.note_bg_white, R.drawable.tuya_device_switch_close, R.string.m206已关闭, R.color.note_bg_white);
        }
    }

    /**
     * The first three arguments style the status image and text; the last three style the switch
     * image and text.
     */
    private void setStatusUi(int resStatus, int sResStatus, int colorStatus, int resOnOff, int sOnoff, int csOnOff) {
        mIvStatus.setImageResource(resStatus);
        mTvStatus.setText(sResStatus);
        mTvStatus.setTextColor(ContextCompat.getColor(this, colorStatus));
        mIvSwitch.setImageResource(resOnOff);
        mTvSwitch.setText(sOnoff);
        mTvSwitch.setTextColor(ContextCompat.getColor(this,csOnOff));
    }

    private void getDevice() {
        // The TuyaDevice is created and bound first, then the SDK's DeviceBean for the same mDevId
        // is looked up.
        initDevice();
        initDeviceBean();
    }

    private void initListener() {
        // Tapping the add entry needs Wi-Fi to be enabled; otherwise it only shows a toast.
        // Tapping any other entry selects it. devType is compared directly, which works because
        // freshData stamps a type on every entry it adds.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
            if (bean != null) {
                if (bean.getDevType().equals("add")) {
                    //未连接wifi
                    WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (!mWifiManager.isWifiEnabled()) {
                        toast(getResources().getString(R.string.m连接wifi));
                    } else {
                        gotoAddDevice();
                    }
                } else {
                    refreshUI(position);
                }
            }
        });
    }

    private void gotoAddDevice() {

        // Outside Cons.isflag mode this opens the add-device screen for "socket" and finishes this
        // activity, so the list is rebuilt when the activity is opened again.
        if (Cons.isflag) {
            T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, AddhomeDeviceActivity.class);
            intent.putExtra("type", mDeviceType);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }

    }

    private void initDeviceBean() {
        // Reads the device from the SDK's device cache. mDevBean may be null, and getSchemaList
        // handles that case.
        mDevBean = TuyaUser.getDeviceInstance().getDev(mDevId);
    }

    private void initDevice() {
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = new TuyaDevice(mDevId);
        // Registering here routes dp reports for this mDevId to onDpUpdate.
        mTuyaDevice.registerDevListener(this);
    }

    /**
     * Returns the device's schema entries sorted by id, compared as integers, so "10" sorts after
     * "9". A null mDevBean gives an empty list.
     */
    private List<SchemaBean> getSchemaList() {
        List<SchemaBean> schemaBeanList;
        if (mDevBean == null) {
            schemaBeanList = new ArrayList<>();
        } else {
            Map<String, SchemaBean> schemaMap = mDevBean.getSchemaMap();
            List<SchemaBean> list = new ArrayList<>();
            for (Map.Entry<String, SchemaBean> entry : schemaMap.entrySet()) {
                list.add(entry.getValue());
            }
            Collections.sort(list, new Comparator<SchemaBean>() {
                @Override
                public int compare(SchemaBean lhs, SchemaBean rhs) {
                    return Integer.valueOf(lhs.getId()) < Integer.valueOf(rhs.getId()) ? -1 : 1;
                }
            });
            schemaBeanList = list;
        }
        return schemaBeanList;
    }


    @OnClick({R.id.to_add_device, R.id.tv_paddle_status, R.id.ll_paddle_switch, R.id.ll_setting, R.id.ll_delete})
    public void paddleSwitch(View view) {
        switch (view.getId()) {
            case R.id.to_add_device:
                gotoAddDevice();
                break;
            case R.id.tv_paddle_status:
            case R.id.ll_paddle_switch:
                if (Cons.isflag) {
                    toast(R.string.m7);
                } else {
                    if (mTuyaDevice != null) {
                        // Sends dp "1" with the opposite of the current state. Nothing on screen
                        // changes here; openOrClose changes only when the device reports dp "1"
                        // back through onDpUpdate.
                        SmartHomeUtil.sendCommand("1", !openOrClose, mDevId, mTuyaDevice, this);
                    }
                }
                break;
            case R.id.ll_setting:
                if (Cons.isflag) {
                    toast(R.string.m7);
                } else {
                    // Settings opens only when a socket is selected and its devId is non-empty.
                    if (mDeviceBean != null && !TextUtils.isEmpty(mDevId)) {
                        toSetting();
                    }
                }
                break;
            case R.id.ll_delete:
                // The last index is the add entry. With [A, add] and selectPos 1, nothing is
                // deleted.
                if (selectPos != mPaddleList.size() - 1) {
                    delete();
                }
                break;

        }
    }

    private void toSetting() {
        // Passes the selected socket's name and id together with the room taken from the intent.
        TuyaDeviceSettingActivity.startSettingActivity(TuyaPaddleActivity.this, mDeviceBean.getName(), "socket", mDevId, roomName, roomId);
    }


    //    删除
    private void delete() {
        // Asks for confirmation, then posts devId, type, user and language to the delete endpoint.
        // It does nothing when no TuyaDevice is bound or mDevId is empty.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (mTuyaDevice == null || TextUtils.isEmpty(mDevId)) {
                return;
            }
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.fragment1_item1))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), v -> {
                        Mydialog.Show(this);
                        Map<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("devId", mDevId);
                        jsonMap.put("devType", "socket");
                        jsonMap.put("userId", SmartHomeUtil.getUserId());
                        jsonMap.put("lan", getLanguage());
                        String json = SmartHomeUtil.mapToJsonString(jsonMap);
                        LogUtil.i(json);
                        PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                            @Override
                            public void Params(Map<String, String> params) {
                            }

                            @Override
                            public void success(String json) {
                                try {
                                    int code = new JSONObject(json).getInt("code");
                                    // On success, a DeviceAddOrDelMsg with type 1 for "socket" is
                                    // broadcast on EventBus, and the selected entry is removed
                                    // from the head list.
                                    if (code == 0) {
                                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                        deviceAddOrDelMsg.setDevType("socket");
                                        deviceAddOrDelMsg.setType(1);
                                        EventBus.getDefault().post(deviceAddOrDelMsg);
                                        mAdapter.remove(selectPos);
                                        // A size above 1 means a real socket remains beside the
                                        // add entry, and refreshUI(0) selects the first one;
                                        // otherwise the empty page is shown.
                                        if (mPaddleList.size() > 1) {
                                            MyUtils.hideAllView(View.GONE, emptyPage);
                                            MyUtils.showAllView(rlPaddle);
                                            refreshUI(0);
                                        } else {
                                            MyUtils.hideAllView(View.GONE, rlPaddle);
                                            MyUtils.showAllView(emptyPage);
                                        }
                                        toast(R.string.all_success);
                                    } else {
                                        toast(R.string.all_failed);
                                    }
                                } catch (JSONException e) {
                                    toast(R.string.all_failed);
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void LoginError(String errorMsg) {
                                toast(R.string.all_failed);
                            }
                        });

                    }).setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {

    }

    @Override
    public void onDeviceChanged(TuyaListBean tuyaListBean) {

    }


    //-------------------switchDevice sdk change listener start-------------------//
    //device status callback
    @Override
    public void onDpUpdate(String devId, String dps) {
        // Handles only reports for the selected socket. Keys "1" (switch, boolean), "4" (current),
        // "5" (power) and "6" (voltage) update paddleDataBean, and other keys are ignored. For
        // example, {"1":true,"5":12.0} sets openOrClose and onoff to on, reports onoff 1 to the
        // server and stores power 12.0.
        if (devId.equals(mDevId)) {
            try {
                JSONObject object = new JSONObject(dps);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    switch (key) {
                        case "1":
                            boolean switch_on = object.getBoolean(key);
                            openOrClose = switch_on;
                            if (!switch_on) {
                                paddleDataBean.setOnoff(0);
                            } else {
                                paddleDataBean.setOnoff(1);
                            }
                            // Only a switch change is reported to the server; the readings stay
                            // local.
                            returnServer(1, paddleDataBean.getOnoff());
                            break;
                        case "4":
                            double cur_current = object.getDouble(key);
                            paddleDataBean.setCurrent(cur_current);
                            break;
                        case "5":
                            double cur_power = object.getDouble(key);
                            paddleDataBean.setPower(cur_power);
                            break;
                        case "6":
                            double cur_voltage = object.getDouble(key);
                            paddleDataBean .setVoltage(cur_voltage);
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The redraw below runs for any devId. It rebuilds the status and all four tiles from
        // paddleDataBean in the same tile order as refreshDataList.
        refreshStatus();
        for (int i = 0; i < mPaddleDataList.size(); i++) {
            DeviceDataBean bean = mPaddleDataList.get(i);
            switch (i) {
                case 0:

                    bean.setData(SmartHomeUtil.showDouble(paddleDataBean.getMonthEle()));

                    break;
                case 1:
                    bean.setData(paddleDataBean.getCurrent());
                    break;
                case 2:
                    bean.setData(paddleDataBean.getVoltage());
                    break;
                case 3:
                    bean.setData(paddleDataBean.getPower());
                    break;
            }
        }
        mDataAdapter.replaceData(mPaddleDataList);
    }

    /**
     * 上报开关状态到服务器
     */
    private void returnServer(int dp, Object value) {
        // Posts devId, type, a dps map holding the single dp and its value, and the language. For
        // example, dp 1 with value 0 is sent as "dps":{"1":0}.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", "socket");
        Map<String, Object> dps = new HashMap<>();
        dps.put(String.valueOf(dp), value);
        jsonMap.put("dps", dps);
        jsonMap.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSendCommandSuccess(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    // On code 0 the current onoff is broadcast on EventBus as a
                    // MsgEditdeviceStatusBean for this socket, and the dialog is closed.
                    if (code == 0) {

                        MsgEditdeviceStatusBean bean = new MsgEditdeviceStatusBean();
                        bean.setDevType(mDeviceType);
                        bean.setDevId(mDevId);

                        bean.setOnOff(paddleDataBean.getOnoff());
                        EventBus.getDefault().post(bean);

                        Mydialog.Dismiss();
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

    //device status callback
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


    //device control callback
    @Override
    public void sendCommandSucces() {


    }

    @Override
    public void sendCommandError(String code, String error) {
    }


    //------------------switchDevice sdk change listener end-------------------//

    @Override
    public void onDestroy() {
        // Releases the last TuyaDevice made by initDevice, unregisters from the Tuya event bus if
        // registered, and removes the list listener added in onCreate.
        super.onDestroy();
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (mEventBusRegister) {
            TuyaSdk.getEventBus().unregister(this);
            mEventBusRegister = false;
        }
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
