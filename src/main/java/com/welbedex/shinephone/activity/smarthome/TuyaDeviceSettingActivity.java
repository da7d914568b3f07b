/*
 * Shows and edits the settings of one device, taking its name, type, id, room name and room id
 * from the launching intent. After filling the header rows, it sends two requests: one checks
 * whether the device is in the user's commonly used list, and the other loads the scenes that
 * reference it into the list. Taps lead to renaming (request code 1, handled in onActivityResult),
 * reconnecting, timing, upgrade, room transfer, the commonly used toggle and deletion. The field
 * used holds the shared commonly used state, which refreshUsed can raise to 1 and upDevice flips
 * after each successful reply. Successful changes are announced to other screens through EventBus
 * messages.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceSettingAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.UsedDevMsg;
import com.welbedex.shinephone.bean.smarthome.DelSwitchBean;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.bean.smarthome.UsedDeviceBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * 设备设置（涂鸦）
 */
public class TuyaDeviceSettingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tvNameValue)
    TextView tvNameValue;
    @BindView(R.id.tvSnValue)
    TextView tvSnValue;
    @BindView(R.id.tvRoomValue)
    TextView tvRoomValue;
    @BindView(R.id.ivCommonlyused)
    ImageView ivCommonlyused;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.rvSences)
    RecyclerView rvSences;
    @BindView(R.id.clTiming)
    ConstraintLayout clTiming;



    private String name;
    /**
     * Device kind from the intent; "switch" hides the timing row, loads nameList and sends an
     * extra message on delete, and jumpToTiming picks its target screen from this value.
     */
    private String deviceType;
    private String devId;// 设备id
    private String roomName;
    /**
     * 1 means the device is commonly used and any other value means it is not; it starts at 0
     * until refreshUsed or upDevice changes it.
     */
    private int used;
    /**
     * Falls back to -1 when the intent carries no "roomId" extra; it is passed on unchanged to
     * reconnect and transfer.
     */
    private int roomId;

    /**
     * Holds the scenes that reference this device; it is created in initRecyclerView and refilled
     * by getScene.
     */
    private DeviceSettingAdapter mAdapter;
    /**
     * Only read from the intent for "switch" devices and null otherwise; it is handed to the
     * adapter as it is.
     */
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        ButterKnife.bind(this);
        // Must run first, because setViews, initRecyclerView and getScene all read devId,
        // deviceType or nameList from the fields it fills.
        initIntent();
        setViews();
        // Creates mAdapter before getScene runs, so the reply callback always has an adapter to
        // call replaceData on.
        initRecyclerView();
        refreshUsed();
        getScene();
    }

    /**
     * 设备是否常用
     */
    private void refreshUsed() {
        // A LinkedHashMap keeps the keys in insertion order, so the JSON body lists them in the
        // order they are put.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("used", 1);// 1为常用，其他值为不常用
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        // Sends the DEVLIST action with the used filter, so the reply lists only the user's
        // commonly used devices, and this one is looked for among them.
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int aDefault = jsonObject.getInt("code");
                    // Code 0 marks success; any other code, or a failed request, leaves used and
                    // the icon untouched.
                    if (aDefault == 0) {
                        UsedDeviceBean usedListBean = new Gson().fromJson(json, UsedDeviceBean.class);
                        if (usedListBean != null) {
                            List<UsedDeviceBean.DataBean> data = usedListBean.getData();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // Stops at the first entry whose devId equals this device's id and
                            // sets used to 1; if nothing matches, used keeps its current value.
                            for (int i = 0; i < data.size(); i++) {
                                String devId = data.get(i).getDevId();
                                if (devId.equals(TuyaDeviceSettingActivity.this.devId)) {
                                    TuyaDeviceSettingActivity.this.used = 1;
                                    break;
                                }
                            }
                            // Runs even when no entry matched, so the icon still shows the off
                            // state for a device that is not commonly used.
                            isUsed();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void error(String err) {

            }
        });
    }

    /**
     * Asks for the scenes that involve this device (SELECTSCENEBYDEVID with devId and userId) and
     * puts the reply into the scene list.
     */
    private void getScene() {
        JSONObject jsonObject = new JSONObject();
        try {
            String key = SmartTaskEnum.SELECTSCENEBYDEVID.getKey();
            String value = SmartTaskEnum.SELECTSCENEBYDEVID.getValue();
            jsonObject.put(key, value);
            jsonObject.put("devId", devId);
            jsonObject.put("userId", SmartHomeUtil.getUserId());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int aDefault = jsonObject.getInt("code");
                        if (aDefault == 0) {
                            ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                            if (scenesBean != null) {
                                List<ScenesBean.DataBean> data = scenesBean.getData();
                                // A missing data array becomes an empty list, so replaceData
                                // clears the list and the adapter shows its empty view instead of
                                // keeping old rows.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                mAdapter.replaceData(data);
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
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    private void initRecyclerView() {
        rvSences.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and also receives devId and nameList, so the rows
        // can relate each scene to this device.
        mAdapter = new DeviceSettingAdapter(this, R.layout.item_device_setting, new ArrayList<>(), devId, nameList);
        View view = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvSences, false);
        TextView tvEmptyAdd = view.findViewById(R.id.tvEmptyAdd);
        // The empty view reuses the no-device layout, showing the "not yet in a scene" text and
        // hiding its add icon.
        tvEmptyAdd.setText(R.string.m设备暂时未加入场景);
        view.findViewById(R.id.ivEmptyAdd).setVisibility(View.GONE);
        mAdapter.setEmptyView(view);
        rvSences.setAdapter(mAdapter);


        // The divider thickness comes from the xa2 dimension, already converted to pixels, and is
        // drawn in the iphone_background color.
        int dp = getResources().getDimensionPixelSize(R.dimen.xa2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false, R.color.iphone_background, dp);

        rvSences.addItemDecoration(dividerItemDecoration);
        mAdapter.setOnItemClickListener(this);

    }

    /**
     * 设置显示内容
     */
    private void setViews() {
        tvRight.setText(R.string.m187删除);
        // The delete label gets its text but is made INVISIBLE, which keeps its space in the
        // header while hiding it.
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.m297设置);

        // Each row is only filled when its extra is non-empty, so a missing value leaves the
        // layout's default text in place.
        if (!TextUtils.isEmpty(name)) {
            tvNameValue.setText(name);
        }
        if (!TextUtils.isEmpty(devId)) {
            tvSnValue.setText(devId);
        }

        if (!TextUtils.isEmpty(roomName)) {
            tvRoomValue.setText(roomName);
        }

        // For switches, both the v4 divider and the timing row are removed from the layout with
        // GONE.
        if (deviceType.equals("switch")) {
            v4.setVisibility(View.GONE);
            clTiming.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the used field to the icon: 1 shows smarthome_on and anything else shows smarthome_off.
     */
    private void isUsed() {
        if (used == 1) {
            ivCommonlyused.setImageResource(com.welbedex.shinephone.R.drawable.smarthome_on);
        } else {
            ivCommonlyused.setImageResource(com.welbedex.shinephone.R.drawable.smarthome_off);
        }
    }


    private void initIntent() {
        name = getIntent().getStringExtra("name");
        deviceType = getIntent().getStringExtra("deviceType");
        devId = getIntent().getStringExtra("devId");
        roomName = getIntent().getStringExtra("roomName");
        roomId = getIntent().getIntExtra("roomId", -1);
        // Only switch devices read nameList from the intent.
        if (deviceType.equals("switch")) {
            nameList = getIntent().getStringArrayListExtra("nameList");

        }


    }

    /**
     * Puts exactly the five extras that initIntent reads, under the same keys, and starts this
     * screen from the given activity.
     */
    public static void startSettingActivity(Activity activity, String name, String deviceType, String devId, String roomName, int roomId) {
        Intent intent = new Intent(activity, TuyaDeviceSettingActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("devId", devId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }


    @OnClick({R.id.clName, R.id.clRenewConnet, R.id.clRoom, R.id.clTiming, R.id.clUpdate, R.id.ivCommonlyused, R.id.tvRight, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clName:
                // Request code 1 is the one onActivityResult checks before taking the new name
                // from "reName".
                EditDevNameActivity.startEditDevNameActivity(1, this, name, deviceType, devId);
                break;
            case R.id.clRenewConnet://重新连接
                tuyaDeviceConnet();
                break;
            case R.id.clTiming://定时
                jumpToTiming();
                break;
            case R.id.clUpdate://升级
                jumptoUpdata();
                break;
            case R.id.clRoom://转移
                transferDevice();
                break;

            case R.id.ivCommonlyused://常用
                // The bean carries the current used value, and upDevice sends the opposite value
                // to the server.
                HomeAllDeviceBean.DataBean bean = new HomeAllDeviceBean.DataBean();
                bean.setDevId(devId);
                bean.setUsed(used);
                bean.setDevType(deviceType);
                upDevice(bean);
                break;
            case R.id.tvRight://删除设备
                delete();
                break;

            case R.id.ivLeft:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到添加涂鸦设备界面，重新连接
     */
    private void tuyaDeviceConnet() {
        // Opens the add-device flow with isRenew set to true, passing roomId and the device type,
        // so the device is reconnected rather than added fresh.
        Intent intent = new Intent(this, AddDeviceECActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("type", deviceType);
        bundle.putBoolean("isRenew", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void jumpToTiming() {
        // Socket and thermostat open TuyaDevTimingActivity with the "deviceType" extra. A switch
        // opens TimingSettingActivity with the extra "devType" fixed to "switch". Any other type
        // does nothing.
        switch (deviceType) {
            case "socket":
            case "thermostat":
                Intent intent = new Intent(this, TuyaDevTimingActivity.class);
                intent.putExtra("devId", devId);
                intent.putExtra("devName", name);
                intent.putExtra("deviceType", deviceType);
                jumpTo(intent, false);
                break;
            case "switch":
                Intent timingIntent = new Intent(this, TimingSettingActivity.class);
                timingIntent.putExtra("devId", devId);
                timingIntent.putExtra("devName", name);
                timingIntent.putExtra("devType", "switch");
                jumpTo(timingIntent, false);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到设备升级界面
     */
    private void jumptoUpdata() {
        Intent intent = new Intent(this, TuyaDeviceUpdataActivity.class);
        intent.putExtra("devId", devId);
        intent.putExtra("name", name);
        jumpTo(intent, false);
    }


    /**
     * 转移设备
     */
    private void transferDevice() {
        // The transfer only starts after the user confirms in the dialog.
        OssUtils.circlerDialog(this, true, getString(R.string.m转移设备), -1, false, () -> {
            HomeRoomTransBean bean = new HomeRoomTransBean();
            bean.setRoomId(roomId);
            bean.setDevId(devId);
            bean.setDevType(deviceType);
            // A sticky post stays stored in EventBus, so HomeRoomTransferActivity can still
            // receive the room, id and type after it starts and registers; that is why the post
            // comes before jumpTo.
            EventBus.getDefault().postSticky(bean);
            jumpTo(HomeRoomTransferActivity.class, false);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the rename screen (request code 1) is handled; other
        // results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                name = data.getStringExtra("reName");
                tvNameValue.setText(name);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped scene straight from the adapter's data at the clicked position.
        ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mAdapter.getData().get(position);
        if (dataBean != null) {
            Intent intent = new Intent(this, ScenesDetailActivity.class);
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            // The scene's conf is copied into an ArrayList because putParcelableArrayListExtra
            // needs one; a null conf becomes an empty list, so the detail screen always gets the
            // extra.
            ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
            if (conf != null) {
                devConf.addAll(conf);
            }
            intent.putParcelableArrayListExtra("conf", devConf);
            intent.putExtra("scenesBean", dataBean);//场景名等
            jumpTo(intent, false);
        }
    }

    //删除设备
    private void delete() {
        // While Cons.isflag is set, deletion is refused with the m7 toast and no dialog is shown.
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        // With an empty devId there is nothing to delete, so the tap has no effect.
        if (!TextUtils.isEmpty(devId)) {

            new CircleDialog.Builder().setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.fragment1_item1))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the loading dialog before the delete request is sent.
                            Mydialog.Show(TuyaDeviceSettingActivity.this);
                            Map<String, Object> jsonMap = new HashMap<>();
                            jsonMap.put("devId", devId);
                            jsonMap.put("devType", deviceType);
                            jsonMap.put("userId", SmartHomeUtil.getUserId());
                            jsonMap.put("lan", getLanguage());
                            String json = SmartHomeUtil.mapToJsonString(jsonMap);
                            LogUtil.i(json);

                            PostUtil.postJson(SmartHomeUrlUtil.postDeleteDeviceSuccess(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> map) {
                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int aDefault = jsonObject.getInt("code");
                                        if (aDefault == 0) {
                                            DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                                            deviceAddOrDelMsg.setDevType(deviceType);
                                            // Type 1 in DeviceAddOrDelMsg, together with the
                                            // device type, tells listening screens that a device
                                            // of that type was removed.
                                            deviceAddOrDelMsg.setType(1);
                                            EventBus.getDefault().post(deviceAddOrDelMsg);
                                            // Switch devices also post a DelSwitchBean, so screens
                                            // that listen only for switch removal can update.
                                            if (deviceType.equals("switch")) {
                                                DelSwitchBean bean = new DelSwitchBean();
                                                EventBus.getDefault().post(bean);
                                            }
                                            toast(R.string.all_success);
                                            // The screen closes only after a code 0 reply; a
                                            // non-zero code, unreadable JSON or a login error just
                                            // shows the failure toast and stays open.
                                            finish();
                                        } else {
                                            toast(R.string.all_failed);
                                        }
                                    } catch (JSONException e) {
                                        toast(R.string.all_failed);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {
                                    toast(R.string.all_failed);
                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());

        }
    }

    /**
     * Toggles the commonly used flag on the server. For example, bean used 1 sends used 0 and,
     * once the reply has code 0, shows the off icon; bean used 0 sends 1 and shows the on icon.
     */
    private void upDevice(HomeAllDeviceBean.DataBean bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("devId", bean.getDevId());
        map.put("devType", bean.getDevType());
        int used = 1;
        if (bean.getUsed() == 1) {
            used = 0;
            map.put("used", 0);
        } else {
            map.put("used", 1);
        }

        // The update command goes to the same endpoint that refreshUsed queries, with the action
        // given in the "cmd" key.
        String value = SmartHomeActionEnum.UPDAEdEVICE.getValue();
        map.put("cmd", value);
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        // The local used is reassigned above, so the anonymous listener cannot capture it; the
        // copy in i is effectively final and carries the sent value into the callback.
        int i = used;
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int aDefault = jsonObject.getInt("code");
                    if (aDefault == 0) {
                        bean.setUsed(i);
                        // keep the activity state in step so the next tap toggles back
                        TuyaDeviceSettingActivity.this.used = i;
                        // UsedDevMsg tells other screens that the commonly used list has changed,
                        // so they can reload it.
                        UsedDevMsg msg = new UsedDevMsg();
                        EventBus.getDefault().post(msg);

                        if (i == 1) {
                            ivCommonlyused.setImageResource(com.welbedex.shinephone.R.drawable.smarthome_on);
                        } else {
                            ivCommonlyused.setImageResource(com.welbedex.shinephone.R.drawable.smarthome_off);
                        }
                        T.make(com.welbedex.shinephone.R.string.修改成功, TuyaDeviceSettingActivity.this);


                    } else {
                        // A non-zero code leaves the icon and used unchanged and only shows the
                        // failure toast.
                        T.make(com.welbedex.shinephone.R.string.m修改失败, TuyaDeviceSettingActivity.this);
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
}
