/*
 * Shows the user's smart-home devices as a list in which each device can be marked as used or not
 * used. On start it posts one JSON request for the device list, turns each returned entry into a
 * HomeAllDeviceBean.DataBean, and hands the new list to SetAllDeviceAdapter. Tapping a row's
 * selection area posts a second request that flips that device's used flag. Only after the server
 * answers with code 0 does the row's bean change, the list redraw and a UsedDevMsg go out on the
 * default EventBus, so other screens can reload. Rows whose devType is "ameter" are kept at the
 * top and cannot be toggled.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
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
import com.welbedex.shinephone.adapter.smarthome.SetAllDeviceAdapter;
import com.welbedex.shinephone.bean.eventbus.UsedDevMsg;
import com.welbedex.shinephone.bean.smarthome.HomeAllDeviceBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SetUsedDeviceActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    /**
     * Created in initRVAllDevice and filled only by refreshAllDevice; onItemChildClick reads rows
     * from it by position.
     */
    private SetAllDeviceAdapter mDeviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_device);
        ButterKnife.bind(this);
        initViews();
        initRVAllDevice();
        initListeners();
        // The order matters: the adapter must exist before initListeners attaches to it and before
        // the request's callback calls replaceData on it.
        refreshAllDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListeners() {
        mDeviceAdapter.setOnItemChildClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.m367常用设备);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initRVAllDevice() {
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, so the screen shows no rows until the first request succeeds.
        List<HomeAllDeviceBean.DataBean> mDeviceList = new ArrayList<>();
        mDeviceAdapter = new SetAllDeviceAdapter(R.layout.item_home_setdevice, mDeviceList);
        rvDevice.setAdapter(mDeviceAdapter);
    }

    private void refreshAllDevice() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        // The action entry comes from SmartHomeActionEnum's key and value, so this request and
        // upDevice reach the same URL but ask for different actions.
        map.put(SmartHomeActionEnum.DEVLIST.getKey(), SmartHomeActionEnum.DEVLIST.getValue());
        map.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo()
                , json
                , new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject obj = new JSONObject(json);
                            int code = obj.getInt("code");
                            if (code == 0) {
                                // Rows are replaced only when code is 0 and "data" holds at least
                                // one entry; an empty array leaves the current list as it is.
                                JSONArray array = obj.optJSONArray("data");
                                if (array.length() > 0) {
                                    List<HomeAllDeviceBean.DataBean> newList = new ArrayList<>();

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject = array.optJSONObject(i);
                                        HomeAllDeviceBean.DataBean dataBean = new HomeAllDeviceBean.DataBean();
                                        String devId = jsonObject.optString("devId");
                                        String devType = jsonObject.optString("devType");
                                        // optInt gives 0 when "used" is missing, so such a device
                                        // starts out as not used.
                                        int used = jsonObject.optInt("used");
                                        dataBean.setDevId(devId);
                                        dataBean.setDevType(devType);
                                        dataBean.setUsed(used);
                                        String name = jsonObject.optString("name");
                                        dataBean.setName(name);

                                        // Each "ameter" entry is put at index 0, so for types [a,
                                        // ameter, b, ameter2] the list becomes [ameter2, ameter,
                                        // a, b]. All "ameter" rows end up first, in reverse order
                                        // of arrival, and the other rows keep their order.
                                        if (devType.equals("ameter")) {
                                            newList.add(0, dataBean);
                                        } else {
                                            newList.add(dataBean);
                                        }
                                    }
                                    // replaceData swaps the adapter's whole data set, so a later
                                    // refresh never adds duplicates of earlier rows.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against clicks from any other adapter that might share this listener.
        if (adapter == mDeviceAdapter) {
            // position indexes the adapter's current data, so rows are read from the list the user
            // is looking at.
            HomeAllDeviceBean.DataBean dataBean = mDeviceAdapter.getData().get(position);
            if (dataBean == null) return;
            switch (view.getId()) {
                case R.id.rl_seleted:
                    // Taps on "ameter" rows are ignored, so those rows stay as the server sent
                    // them.
                    if (dataBean.getDevType().equals("ameter")) {
                        //电表固定选中
                    } else {
                        //其他设备根据传过来的使用状态确认是否选中
                        upDevice(dataBean);
                    }
                    break;
            }
        }
    }

    private void upDevice(HomeAllDeviceBean.DataBean bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("devId", bean.getDevId());
        map.put("devType", bean.getDevType());

        int used;
        // Flips the flag: 1 becomes 0, and any other value (0, or an unexpected 2) becomes 1.
        if (bean.getUsed()==1) {
            //选中状态
            used = 0;
            map.put("used", 0);
        } else {
            used = 1;
            map.put("used", 1);
        }

        // This request uses the literal key "cmd" for its action, while refreshAllDevice takes its
        // key from the enum.
        map.put("cmd", SmartHomeActionEnum.UPDAEdEVICE.getValue());
        map.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(map);
        // The callback runs later, so it works from this copy of the new state.
        int usedValue = used;
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo()
                , json
                , new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject obj = new JSONObject(json);
                            int code = obj.getInt("code");
                            if (code == 0) {
                                // The bean changes only on success, so a failed request keeps the
                                // row's old state and shows the failure toast instead.
                                bean.setUsed(usedValue);
                                UsedDevMsg msg = new UsedDevMsg();
                                // The message carries no data and only tells subscribers that the
                                // set of used devices has changed.
                                EventBus.getDefault().post(msg);
                                // Redraws every row, since the toggled bean is changed in place
                                // and its position is not passed along.
                                mDeviceAdapter.notifyDataSetChanged();
                                T.make(R.string.修改成功, SetUsedDeviceActivity.this);
                            } else {
                                T.make(R.string.m修改失败, SetUsedDeviceActivity.this);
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
