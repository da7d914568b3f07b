/*
 * Lists the user's smart devices so one can be picked for a scene or a linkage. The mode comes
 * from the intent and sets both the hint text and what a tap does. A scene pick, or a thermostat
 * or wukong pick in linkage mode, opens DevSettingActivity with preset values. Other linkage picks
 * are posted at once on EventBus as a MessageScenesLinkageBean, and the screen closes. The device
 * list is fetched once in onCreate, with meters and chargers dropped, and any
 * MessageScenesLinkageBean received while registered also closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.MyAllDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.MessageScenesLinkageBean;
import com.welbedex.shinephone.bean.smarthome.AllSmartDeviceBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyAllDeviceActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    private MyAllDeviceAdapter mDeviceAdapter;
    private String linkageName;
    /**
     * Passed on to the settings screen together with activityName.
     */
    private String sceneName;
    private String activityName;
    /**
     * 添加场景设备
     */
    public static final int ADD_SCENECE_DEVICE = 1;
    /**
     * 添加联动设备
     */
    public static final int ADD_LINKAGE_DEVICE = 2;
    /**
     * Defaults to scene mode when the intent has no mode; any value other than ADD_SCENECE_DEVICE
     * is handled as linkage.
     */
    private int sceneceOrLinkage = ADD_SCENECE_DEVICE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_device);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Runs first so initViews sees the mode; initRVAllDevice must come before initListeners,
        // which uses the adapter it creates.
        initItent();
        initViews();
        initRVAllDevice();
        initListeners();
        refreshAllDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull MessageScenesLinkageBean bean) {
        finish();
    }

    private void initItent() {
        linkageName = getIntent().getStringExtra("linkageName");
        sceneName = getIntent().getStringExtra("sceneName");
        activityName = getIntent().getStringExtra("activity");
        sceneceOrLinkage = getIntent().getIntExtra("sceneceOrLinkage", ADD_SCENECE_DEVICE);
    }

    private void initListeners() {
        mDeviceAdapter.setOnItemClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.m274添加设备);
        if (sceneceOrLinkage == ADD_SCENECE_DEVICE) {//场景添加设备
            tvDevice.setText(R.string.m396选择要添加的设备);
        } else {//联动 添加设备
            tvDevice.setText(R.string.m434充电桩温控器面板灯开关在联动中默认为常开状态插座添加完毕后需设置工作模式);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRVAllDevice() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        List<AllSmartDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        // Starts empty; refreshAllDevice fills it once the server replies.
        mDeviceAdapter = new MyAllDeviceAdapter(R.layout.item_home_all_device, mDeviceList);
        rvDevice.setAdapter(mDeviceAdapter);
    }

    private void refreshAllDevice() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        // This action pair asks the room info endpoint for the full device list.
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        JSONArray array = obj.optJSONArray("data");
                        // Only a code of 0 with a non-empty data array replaces the list;
                        // otherwise, as with the error callback, the list stays as it was.
                        if (array.length() > 0) {
                            List<AllSmartDeviceBean.DataBean> newList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.optJSONObject(i);
                                AllSmartDeviceBean.DataBean dataBean = new AllSmartDeviceBean.DataBean();
                                // optString yields an empty string for a missing key, so devType
                                // is never null and the equals checks below cannot throw.
                                String devId = jsonObject.optString("devId");
                                String devType = jsonObject.optString("devType");
                                dataBean.setDevId(devId);
                                dataBean.setDevType(devType);
                                dataBean.setName(jsonObject.optString("name"));
                                // A switch's channel count is the number of its keys that contain
                                // "code". Example: keys devId, devType, name, code1 and code2 give
                                // road 2.
                                if (devType.equals("switch")) {
                                    int road = 0;
                                    for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                                        String key = it.next();
                                        if (key.contains("code")) {
                                            road++;
                                        }
                                    }
                                    dataBean.setRoad(road);
                                }
                                // Meters and chargers are parsed but never listed, so they cannot
                                // be picked here.
                                if (!devType.equals("ameter") && !devType.equals("charger")) {
                                    newList.add(dataBean);
                                }
                            }
                            mDeviceAdapter.replaceData(newList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String err) {

            }
        });
    }

    @OnClick({R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mDeviceAdapter) {
            AllSmartDeviceBean.DataBean dataBean = (AllSmartDeviceBean.DataBean) mDeviceAdapter.getData().get(position);
            if (null != dataBean) {
                String devId = dataBean.getDevId();
                String devType = dataBean.getDevType();
                String name = dataBean.getName();
                if (sceneceOrLinkage == ADD_SCENECE_DEVICE) {//场景跳转到设置界面
                    toSetConfig(devId, devType, name);
                } else {//联动
                    if (devType.equals("thermostat")//温控器
                            || devType.equals("wukong")
                    ) {//联动时温控跳转到设置界面
                        toSetConfig(devId, devType, name);
                    } else {
                        SceneLinkageDevSettingBean bean = new SceneLinkageDevSettingBean();
                        bean.setDevId(devId);
                        bean.setDevName(name);
                        bean.setDevType(devType);
                        String linkType = "open";//"联动"状态
                        switch (devType) {//插座和面板灯都是"联动"常开状态
                            case "socket":
                                bean.setLinkType(linkType);
                                break;
                            case "switch":
                                // One 1 per channel, so every channel starts on. Example: road 3
                                // gives 111; road 0 gives an empty string.
                                StringBuilder roadOnoff = new StringBuilder();
                                for (int i = 0; i < dataBean.getRoad(); i++) {
                                    roadOnoff.append("1");
                                }
                                bean.setRoad(roadOnoff.toString());
                                break;
                            // shineBoost, like any type not named in this switch, keeps only its
                            // id, name and type.
                            case "shineBoost":

                                break;
                        }
                        MessageScenesLinkageBean messageScenesEventBean = new MessageScenesLinkageBean();
                        messageScenesEventBean.setType(1);//1是添加联动设备
                        messageScenesEventBean.setBean(bean);
                        EventBus.getDefault().post(messageScenesEventBean);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Builds a settings bean with defaults by type and opens DevSettingActivity with it, plus the
     * scene name, source activity name and mode. Example: a thermostat starts as set with 24.0, a
     * socket as open, and any other type with road 2.
     */
    private void toSetConfig(String devId, String devType, String name) {
        Intent intent = new Intent(this, DevSettingActivity.class);
        Bundle bundle = new Bundle();
        SceneLinkageDevSettingBean bean = new SceneLinkageDevSettingBean();
        bean.setDevId(devId);
        bean.setDevType(devType);
        if ("thermostat".equals(devType) || "wukong".equals(devType)) {
            bean.setLinkType("set");//温控器的linkType默认为设置
            bean.setLinkValue(24.0);
        } else if ("socket".equals(devType)) {
            bean.setLinkType("open");
        } else {
            // Any type other than thermostat, wukong or socket gets road 2, whatever its actual
            // channel count.
            bean.setRoad("2");
        }
        bean.setDevName(name);
        bundle.putParcelable("settingBean", bean);
        bundle.putString("sceneName", sceneName);
        bundle.putString("activityName", activityName);
        bundle.putInt("sceneceOrLinkage", sceneceOrLinkage);
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }

}
