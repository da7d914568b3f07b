/*
 * Edits one smart-home room. It shows the room's name and image and lists its devices from the
 * server. The user can rename the room, change its image, add, transfer or delete devices, or
 * delete the room. The room arrives as a sticky HomeRoomBean, delivered while onCreate registers
 * with EventBus; that fills mItem before the first onResume loads the device list. Sub-screens are
 * opened with jumpTo and given their input through sticky EventBus posts, and their results come
 * back as HomeRoomEvent and HomeRoomImgBean events. Every server call posts a JSON action body to
 * the same room endpoint and treats a reply whose code is 0 as success.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.adapter.smarthome.HomeRoomDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.eventbus.HomeRoomImgBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomStatusBean;
import com.welbedex.shinephone.bean.eventbus.HomeRoomTransBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBean;
import com.welbedex.shinephone.bean.smarthome.HomeRoomDeviceBeanList;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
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
 * Both adapter listener interfaces are implemented, but initListener attaches only the child-click
 * one to the device adapter.
 */
public class HomeRoomEditActivity extends DemoBase implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.guideLeft15)
    Guideline mGuideLeft15;
    @BindView(R.id.guideRight15)
    Guideline mGuideRight15;
    @BindView(R.id.viewName)
    View mViewName;
    @BindView(R.id.tvNameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.tvNameValue)
    TextView mTvNameValue;
    @BindView(R.id.ivName)
    ImageView mIvName;
    @BindView(R.id.viewImg)
    View mViewImg;
    @BindView(R.id.tvImgTitle)
    TextView mTvImgTitle;
    @BindView(R.id.tvImgValue)
    TextView mTvImgValue;
    @BindView(R.id.tvDeviceTitle)
    TextView mTvDeviceTitle;
    @BindView(R.id.ivAddDevice)
    ImageView mIvAddDevice;
    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;
    @BindView(R.id.btnDelete)
    Button mBtnDelete;
    /**
     * Room being edited; it is null until the sticky HomeRoomBean arrives. Later it is updated in
     * place by the image event and by editRoom's success path.
     */
    private HomeRoomBean mItem;
    private HomeRoomDeviceAdapter mDeviceAdapter;
    /**
     * This list is handed to the adapter at construction; later refreshes go through
     * mDeviceAdapter.replaceData rather than through this field.
     */
    private List<HomeRoomDeviceBean> mDeviceList;
    /**
     * Limits the automatic device fetch to the first onResume; later refreshes come from
     * DeviceAddOrDelMsg events.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_room_edit);

        // Views must be bound before register. Registering on the main thread delivers any pending
        // sticky HomeRoomBean to the MAIN-mode subscriber at once, and initDate then writes into
        // mTvNameValue and mTvImgValue.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        initRvDevice();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch is skipped when no room was delivered. isFirst is cleared before the request,
        // so returning from a sub-screen does not fetch again.
        if (mItem != null && isFirst) {
            isFirst = false;
            refreshRoomDeviceList(mItem.getId());
        }
    }

    private void initView() {
        mTvTitle.setText(R.string.fragment1_edit);
    }

    /**
     * Fetches the room's devices and replaces the adapter's rows. The LinkedHashMap keeps the
     * body's keys in insertion order: roomId, the ROOMINFO action pair, then lan. A non-zero code,
     * a missing data object or a null dList leaves the current rows unchanged. A reply that is not
     * JSON or lacks an int code is caught and only printed.
     */
    public void refreshRoomDeviceList(int roomId) {
        Mydialog.Show(this);

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomId);
        map.put(SmartHomeActionEnum.ROOMINFO.getKey(), SmartHomeActionEnum.ROOMINFO.getValue());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeRoomDeviceBeanList deviceInfo = gson.fromJson(json, HomeRoomDeviceBeanList.class);

                        HomeRoomDeviceBeanList.DataBean infoData = deviceInfo.getData();
                        if (infoData != null) {
                            List<HomeRoomDeviceBean> newList = infoData.getdList();
                            if (newList != null) {
                                mDeviceAdapter.replaceData(newList);
                            }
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

    private void initListener() {
        mDeviceAdapter.setOnItemChildClickListener(this);
    }

    private void initRvDevice() {
        mRvDevice.setLayoutManager(new LinearLayoutManager(this));
        mDeviceList = new ArrayList<>();
        mDeviceAdapter = new HomeRoomDeviceAdapter(R.layout.item_home_room_device,mDeviceList);
        mRvDevice.setAdapter(mDeviceAdapter);
    }

    /**
     * Receives the room handed over by the opening screen. The event is removed after use, so a
     * later instance that registers does not receive this room again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomBean bean) {
        if (bean != null) {
            mItem = bean;
            initDate();
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    /**
     * Result of the rename screen. Only the label changes here; mItem's name is updated only in
     * editRoom's success path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        if (bean != null) {
            mTvNameValue.setText(bean.getName());
        }
    }

    /**
     * Result of the image screen. The label now shows the new path and mItem's image URL is set to
     * match, whereas initDate showed getCdn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(@NonNull HomeRoomImgBean bean) {
        mTvImgValue.setText(bean.getRoomImgPath());

        mItem.setImgUrl(bean.getRoomImgPath());
    }

    /**
     * Any add or delete message reloads the whole list from the server, including the message this
     * activity posts itself from deleteDevice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDevList(DeviceAddOrDelMsg msg) {
        refreshRoomDeviceList(mItem.getId());
    }

    private void initDate() {
        if (mItem != null) {
            mTvNameValue.setText(mItem.getName());
            mTvImgValue.setText(mItem.getCdn());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and calling its handlers after
        // it is gone.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivLeft, R.id.ivAddDevice, R.id.btnDelete, R.id.viewName, R.id.viewImg,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.viewName:
                // The HomeRoomEvent carries the room id and the name as currently shown. It is
                // posted sticky, so a subscriber that registers after the post still receives it.
                jumpTo(HoomRoomNameActivity.class, false);

                HomeRoomEvent roomEvent = new HomeRoomEvent();
                roomEvent.setRoomId(mItem.getId());
                roomEvent.setName(String.valueOf(mTvNameValue.getText()));

                EventBus.getDefault().postSticky(roomEvent);
                break;
            case R.id.viewImg:
                jumpTo(HomeRoomImgActivity.class, false);

                // When mItem is null the bean is posted with its default fields. Otherwise it gets
                // type 0, the room's CDN path and its id.
                HomeRoomImgBean imgBean = new HomeRoomImgBean();
                if (mItem != null) {
                    imgBean.setType(0);
                    imgBean.setRoomImgPath(mItem.getCdn());
                    imgBean.setRoomId(mItem.getId());
                }
                EventBus.getDefault().postSticky(imgBean);
                break;
            case R.id.ivAddDevice:
                toAddDevice(mItem.getId());
                break;
            case R.id.btnDelete:
                OssUtils.circlerDialog(this, true, getString(R.string.m删除房间), -1, false, new OssUtils.circlerDialogListener() {
                    @Override
                    public void onClick() {
                        deleteRoom();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * When Cons.isflag is set, only a toast with R.string.m7 is shown. Otherwise the add-device
     * screen opens with isRoom=true and the room id as extras, and this editor finishes, so it is
     * no longer on the back stack.
     */
    private void toAddDevice(int roomId) {
        if (Cons.isflag) {
            com.welbedex.shinephone.util.T.toast(R.string.m7);
        } else {
            Intent intent = new Intent(this, AddhomeDeviceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("isRoom",true);
            intent.putExtra("roomId",roomId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Runs only after the dialog is confirmed, behind the same Cons.isflag guard as toAddDevice,
     * and sends DELETEROOM with the room id and user id. On code 0 a HomeRoomStatusBean is posted
     * non-sticky, so only subscribers registered at that moment get it, and then MainActivity is
     * opened.
     */
    private void deleteRoom() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (mItem != null) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("roomId", mItem.getId());
                map.put(SmartHomeActionEnum.DELETEROOM.getKey(), SmartHomeActionEnum.DELETEROOM.getValue());
                map.put("userId", SmartHomeUtil.getUserId());
                map.put("lan", getLanguage());
                String json = SmartHomeUtil.mapToJsonString(map);
                Mydialog.Show(this);
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("code");
                            if (code == 0) {
                                toast(R.string.all_success);
                                HomeRoomStatusBean bean = new HomeRoomStatusBean();
                                EventBus.getDefault().post(bean);
                                jumpTo(MainActivity.class, true);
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

    /**
     * Sends UPDATEROOM with the name currently shown in mTvNameValue. On code 0 mItem's name is
     * set to that same text and the screen closes; any other code leaves mItem unchanged.
     */
    private void editRoom() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", mItem.getId());
        map.put(SmartHomeActionEnum.UPDATEROOM.getKey(), SmartHomeActionEnum.UPDATEROOM.getValue());
        map.put("roomName", String.valueOf(mTvNameValue.getText()));
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        toast(R.string.all_success);
                        mItem.setName(String.valueOf(mTvNameValue.getText()));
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Handles the transfer and delete buttons inside a device row. Each asks for confirmation
     * first, and the position captured here is the one acted on when the user confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mDeviceAdapter) {
            switch (view.getId()) {
                case R.id.tvTransfer:
                    OssUtils.circlerDialog(this, true, getString(R.string.m转移设备), -1, false, new OssUtils.circlerDialogListener() {
                        @Override
                        public void onClick() {
                            transferDevice(position);
                        }
                    });
                    break;
                case R.id.tvDelete:
                    OssUtils.circlerDialog(this, true, getString(R.string.fragment1_item1), -1, false, new OssUtils.circlerDialogListener() {
                        @Override
                        public void onClick() {
                            deleteDevice(position);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * getItem returns null for a position outside the list, and then nothing happens. Here the
     * sticky HomeRoomTransBean is posted before the transfer screen opens, with the device's
     * serial number as devId.
     */
    private void transferDevice(int position) {
        HomeRoomDeviceBean item = mDeviceAdapter.getItem(position);
        if (item != null) {
            HomeRoomTransBean bean = new HomeRoomTransBean();
            bean.setRoomId(mItem.getId());
            bean.setDevId(item.getSn());
            bean.setDevType(item.getDevType());

            EventBus.getDefault().postSticky(bean);

            jumpTo(HomeRoomTransferActivity.class, false);
        }
    }

    private void deleteDevice(int position) {
        HomeRoomDeviceBean item = mDeviceAdapter.getItem(position);

        Map<String, Object> map = new LinkedHashMap<>();

        map.put("roomId", mItem.getId());
        map.put(SmartHomeActionEnum.DELETEDEVICE.getKey(), SmartHomeActionEnum.DELETEDEVICE.getValue());
        map.put("devId", item.getSn());
        map.put("devType", item.getDevType());
        map.put("lan", getLanguage());
        String json = SmartHomeUtil.mapToJsonString(map);
        Mydialog.Show(this);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int code = object.getInt("code");
                    if (code == 0) {
                        toast(R.string.all_success);
                        // The row is removed locally first. The message posted next also reaches
                        // this activity's onEventDevList, which then reloads the list from the
                        // server.
                        mDeviceAdapter.remove(position);
                        //通知设备已删除
                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                        deviceAddOrDelMsg.setType(1);
                        deviceAddOrDelMsg.setDevType("ameter");
                        deviceAddOrDelMsg.setDevId(item.getSn());
                        EventBus.getDefault().post(deviceAddOrDelMsg);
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
