/*
 * Moves one device into a room the user picks. The device arrives as a sticky HomeRoomTransBean,
 * which is removed on receipt so it is used once. Every onResume reloads the room list, marks the
 * device's current room as selected and moves it to the top, so a room added through
 * HomeRoomAddActivity shows up on return. Tapping a row selects it in the adapter. tvRight sends
 * UPDATEDEVICEROOM for the selected room, and on code 0 posts TransferDevMsg and closes; picking
 * the current room just closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomTransferDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.eventbus.TransferDevMsg;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBeanList;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description 选择房间
 */
public class HomeRoomTransferActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rvRoom)
    RecyclerView mRvRoom;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    /**
     * Holds the room list; getNowItem returns the row chosen through setSelectItem.
     */
    private HomeRoomTransferDeviceAdapter mAdapter;
    /**
     * Device to move and its current room, set by the sticky event. transferRoom does nothing
     * while it is null.
     */
    private HomeRoomTransBean mDeviceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_transfer);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshRoomList();
    }

    /**
     * Removing the sticky event stops a later registration from receiving this device again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTransRoomBean(@NonNull HomeRoomTransBean bean) {
        mDeviceBean = bean;
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses a LinkedHashMap so the keys iterate in insertion order when turned into the JSON body.
     * A non-zero code, a null data list or a transport error leaves the list as it was.
     */
    private void refreshRoomList() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartHomeActionEnum.ROOMLIST.getKey(), SmartHomeActionEnum.ROOMLIST.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    // getInt throws if code is missing; the catch below only logs it.
                    int code = new JSONObject(json).getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomBeanList hoomRoomBeanList = gson.fromJson(json, HomeRoomBeanList.class);
                        List<HomeRoomBean> newList = hoomRoomBeanList.getData();
                        if (newList != null) {
                            if (mDeviceBean != null) {
                                int roomId = mDeviceBean.getRoomId();
                                // Clears every flag and moves the matching room to index 0. For
                                // example, with [A, B, C] and a match at i = 1, the list becomes
                                // [B, A, C], and i = 2 still reaches C. Elements before i only
                                // shift up by one, so no item is skipped or seen twice.
                                for (int i = 0; i < newList.size(); i++) {
                                    HomeRoomBean bean = newList.get(i);
                                    bean.setSelect(false);
                                    if (roomId == bean.getId()) {
                                        bean.setSelect(true);
                                        newList.add(0, newList.remove(i));
                                    }
                                }
                            }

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

    /**
     * The adapter starts empty; refreshRoomList fills it from onResume.
     */
    private void initView() {
        mTvTitle.setText(R.string.m转移设备);
        mTvRight.setText(R.string.all_ok);
        mRvRoom.setLayoutManager(new LinearLayoutManager(this));
        List<HomeRoomBean> mList = new ArrayList<>();
        mAdapter = new HomeRoomTransferDeviceAdapter(R.layout.item_home_room_transferdevice, mList);
        mRvRoom.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @OnClick({R.id.ivAddRoom, R.id.ivLeft, R.id.tvRight,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddRoom: {
                jumpTo(HomeRoomAddActivity.class, false);
            }
            break;
            case R.id.ivLeft: {
                finish();
            }
            break;
            case R.id.tvRight: {
                transferRoom();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Nothing happens when there is no device bean or no row is selected. Picking the device's
     * current room closes the screen without a request. A non-zero code or an error keeps the
     * screen open and shows no message.
     */
    private void transferRoom() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (mDeviceBean != null) {
                HomeRoomBean nowItem = mAdapter.getNowItem();
                if (nowItem != null) {
                    if (nowItem.getId() == mDeviceBean.getRoomId()) {
                        finish();
                    } else {
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("roomId", nowItem.getId());
                        map.put(SmartHomeActionEnum.UPDATEDEVICEROOM.getKey(), SmartHomeActionEnum.UPDATEDEVICEROOM.getValue());
                        map.put("devId", mDeviceBean.getDevId());
                        map.put("devType", mDeviceBean.getDevType());
                        map.put("lan", getLanguage());
                        String json = SmartHomeUtil.mapToJsonString(map);
                        Mydialog.Show(this);
                        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
                            @Override
                            public void success(String json) {
                                try {
                                    int code = new JSONObject(json).getInt("code");
                                    if (code == 0) {
                                        toast(R.string.all_success);
                                        TransferDevMsg bean = new TransferDevMsg();
                                        // TransferDevMsg carries no data here. It only tells
                                        // subscribers that a device changed rooms.
                                        EventBus.getDefault().post(bean);
                                        finish();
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
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Matches on the adapter because this activity is registered as the listener, then records
        // the tapped position as the selection.
        if (adapter == mAdapter) {
            mAdapter.setSelectItem(position);
        }
    }
}
