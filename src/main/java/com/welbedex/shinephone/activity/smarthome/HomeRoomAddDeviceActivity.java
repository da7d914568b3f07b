package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomAddDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 添加设备：先选择房间，再进入该类型设备的添加流程
 */
public class HomeRoomAddDeviceActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    private HomeRoomAddDeviceAdapter mAdapter;
    //socket, switch, thermostat, wukong, charger
    private String addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_transfer);
        // addType picks the add flow in onItemClick. If the extra is missing, every room tap does
        // nothing.
        addType = getIntent().getStringExtra("type");
        initView();
        // Registered before the first load, so a room added in HomeRoomAddActivity triggers a
        // reload through the HomeRoomStatusBean event.
        EventBus.getDefault().register(this);
        refreshRoomList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m添加设备));
        // Adding a room leaves this screen open. The new room appears when HomeRoomAddActivity
        // posts HomeRoomStatusBean.
        findViewById(R.id.ivAddRoom).setOnClickListener(v -> jumpTo(HomeRoomAddActivity.class, false));
        RecyclerView rvRoom = findViewById(R.id.rvRoom);
        rvRoom.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeRoomAddDeviceAdapter(R.layout.item_home_room_transferdevice, new ArrayList<>());
        rvRoom.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 添加房间后刷新房间列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomStatusBean bean) {
        refreshRoomList();
    }

    /**
     * 设备添加成功后关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        // Only type 2 closes this screen; other DeviceAddOrDelMsg types are ignored.
        if (msg.getType() == 2) {
            finish();
        }
    }

    private void refreshRoomList() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        // The ROOMLIST key and value mark this request as a room list query.
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", getLanguage());
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), SmartHomeUtil.mapToJsonString(map), new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    if (new JSONObject(json).getInt("code") == 0) {
                        List<HomeRoomBean> newList = new Gson().fromJson(json, HomeRoomBeanList.class).getData();
                        // A null data list keeps the rooms already shown instead of clearing them.
                        // A non-zero code also leaves the list unchanged.
                        if (newList != null) {
                            mAdapter.replaceData(newList);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeRoomBean room = mAdapter.getItem(position);
        // Guards against a position with no item and against a screen opened without a type.
        if (room == null || addType == null) return;
        if (Cons.isflag) {
            toast(R.string.m7);
            return;
        }
        Intent intent;
        // socket, switch and thermostat share one flow and wukong has its own. Both get the type
        // and isRenew false. charger gets neither extra, and any other type does nothing.
        switch (addType) {
            case "socket":
            case "switch":
            case "thermostat":
                intent = new Intent(this, AddDeviceECActivity.class);
                intent.putExtra("type", addType);
                intent.putExtra("isRenew", false);
                break;
            case "wukong":
                intent = new Intent(this, AddWukongDeviceECActivity.class);
                intent.putExtra("type", addType);
                intent.putExtra("isRenew", false);
                break;
            case "charger":
                intent = new Intent(this, AddChargingActivity.class);
                break;
            default:
                return;
        }
        // Every flow receives the chosen room's id, so the new device belongs to that room.
        intent.putExtra("roomId", room.getId());
        startActivity(intent);
    }
}
