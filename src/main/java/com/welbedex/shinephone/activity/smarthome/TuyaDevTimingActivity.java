/*
 * Lists the timed tasks of one device, lets the user switch each task on or off, and opens a
 * detail screen to edit a task or add a new one. onCreate reads the device name, id and type from
 * the launching intent and builds an empty list, and each onResume asks the server for the task
 * list again, so changes made on the detail screen appear on return. A switch tap posts an update
 * and, when the server answers with code 0, changes that row's status in place. Row taps and the
 * add button both go through jumpToSwitchTimgSet, which passes the task fields only for beans
 * flagged as existing tasks.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.TuyaDevTimingAdapter;
import com.welbedex.shinephone.bean.smarthome.TuyaDevTimingBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Tuya设备定时任务列表
 */
public class TuyaDevTimingActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.rvTiming)
    RecyclerView rvTiming;
    @BindView(R.id.headerView)
    LinearLayout headerView;

    /**
     * Device name, id and type are set once from the intent; the type comes from the "deviceType"
     * extra but is sent as "devType" in requests and to the detail screen.
     */
    private String mDevName;
    private String mDevId;
    private String devType;
    /**
     * Holds the row beans, which editTiming and onItemClick change in place rather than replacing.
     */
    private TuyaDevTimingAdapter mAdapter;

    /**
     * initRecyclerView has to run before initListeners, because the listeners are attached to
     * mAdapter, which is still null until the adapter is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_device_timing_setting);
        ButterKnife.bind(this);
        initIntent();
        initViews();
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Only the switch view reacts. A status of 0 sends 1 and any other value sends 0, so status 1
     * becomes 0 and status 2 also becomes 0. The row keeps its old status until the server
     * confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TuyaDevTimingBean.DataBean dataBean = mAdapter.getData().get(position);
        if (view.getId() == R.id.ivSwitch) {
            int status = dataBean.getStatus();
            if (status == 0) {
                editTiming(1, dataBean);
            } else {
                editTiming(0, dataBean);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TuyaDevTimingBean.DataBean dataBean = mAdapter.getData().get(position);
        if (dataBean!=null) {
            // The row's own name is replaced by the device name, so the detail screen receives the
            // device name for existing and new tasks alike.
            dataBean.setName(mDevName);
            jumpToSwitchTimgSet(devType, mDevId, dataBean);
        }
    }

    /**
     * getStringExtra returns null for an absent extra, and that null is then used in requests and
     * passed to the detail screen.
     */
    private void initIntent() {
        mDevName = getIntent().getStringExtra("devName");
        mDevId = getIntent().getStringExtra("devId");
        devType = getIntent().getStringExtra("deviceType");
    }

    private void initViews() {
        tvTitle.setText(R.string.m178定时);
        tvRight.setText(R.string.m179新增);
    }

    private void initRecyclerView() {
        rvTiming.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list starts empty and is filled only by refresh.
        mAdapter = new TuyaDevTimingAdapter(this, R.layout.item_tuya_device_switch_timing_list, new ArrayList<>());
        int divider = getResources().getDimensionPixelSize(R.dimen.xa10);
        // The same xa10 pixel size is given for both divider dimensions.
        DefaultItemDecoration decoration = new DefaultItemDecoration(ContextCompat.getColor(this,R.color.white), divider, divider);
        rvTiming.setAdapter(mAdapter);
        rvTiming.addItemDecoration(decoration);
        // The empty view is placed in the recycler's parent and shows while the adapter holds no
        // rows.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) rvTiming.getParent());
    }

    /**
     * onResume also follows onCreate, so this call is the first load as well as the reload after
     * returning from the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        jsonMap.put("devId", mDevId);
        jsonMap.put("devType", devType);
        // refresh and editTiming post to the same URL, so this key/value pair is what chooses the
        // search operation over the update.
        jsonMap.put(SmartTaskEnum.SEARCHTIMGTASK.getKey(),SmartTaskEnum.SEARCHTIMGTASK.getValue());
        jsonMap.put("lan",getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // For any code other than 0 the current rows stay as they are.
                    if (code == 0) {
                        TuyaDevTimingBean tuyaDevTimingBean = new Gson().fromJson(json, TuyaDevTimingBean.class);
                        if (tuyaDevTimingBean != null) {
                            List<TuyaDevTimingBean.DataBean> data = tuyaDevTimingBean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                // Marks each server row as an existing task, so
                                // jumpToSwitchTimgSet passes its cid, time, key, loop and value
                                // fields on.
                                data.get(i).setTiming(true);
                            }
                            // The adapter always takes the server list, so an empty list clears
                            // rows from an earlier load and shows the empty view.
                            mAdapter.replaceData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            // The new bean has timing false, so the detail screen receives only the device id,
            // type, name and isTimeSet false.
            case R.id.tvRight:
                TuyaDevTimingBean.DataBean dataBean = new TuyaDevTimingBean.DataBean();
                dataBean.setTiming(false);
                dataBean.setName(mDevName);
                jumpToSwitchTimgSet(devType, mDevId, dataBean);
                break;
        }
    }

    /**
     * Resends the row's stored fields with only the status changed. The LinkedHashMap iterates its
     * keys in the order they are put here.
     */
    private void editTiming(int state, TuyaDevTimingBean.DataBean dataBean) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new LinkedHashMap<>();
        jsonMap.put("cid", dataBean.getCid());
        jsonMap.put("status", state);
        jsonMap.put("loopType", dataBean.getLoopType());
        jsonMap.put("loopValue", dataBean.getLoopValue());
        jsonMap.put("cKey", dataBean.getcKey());
        jsonMap.put("devType", devType);
        jsonMap.put("cValue", dataBean.getcValue());
        jsonMap.put("timeValue", dataBean.getTimeValue());
        jsonMap.put(SmartTaskEnum.UPDATESMARTASK.getKey(), SmartTaskEnum.UPDATESMARTASK.getValue());
        jsonMap.put("lan",getLanguage());
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postGetDevTimingTask(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed at the start of each success callback, before the
                    // reply is parsed.
                    Mydialog.Dismiss();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // On success, the server's "data" field is used as the toast text.
                        String msg = jsonObject.getString("data");
                        toast(msg);
                        // The local status changes only after code 0, and the full notify redraws
                        // every row so the switch icon reflects the new state.
                        dataBean.setStatus(state);
                        mAdapter.notifyDataSetChanged();
                    }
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
     * The bundle always carries devId, devType, name and isTimeSet. The task's cid, time, key,
     * loop and value fields are added only for existing tasks, and cKey travels under the name
     * "key".
     */
    private void jumpToSwitchTimgSet(String devType, String devId, TuyaDevTimingBean.DataBean dataBean) {
        Intent intent = new Intent(this, SwitchDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("devId", devId);
        bundle.putString("devType", devType);
        bundle.putBoolean("isTimeSet", dataBean.isTiming());
        bundle.putString("name", dataBean.getName());
        if (dataBean.isTiming()) {
            bundle.putInt("cid", dataBean.getCid());
            bundle.putString("timeValue", dataBean.getTimeValue());
            bundle.putString("key", dataBean.getcKey());
            bundle.putInt("loopType", dataBean.getLoopType());
            bundle.putString("loopValue", dataBean.getLoopValue());
            bundle.putString("cValue", dataBean.getcValue());
        }
        intent.putExtras(bundle);
        jumpTo(intent, false);
    }
}
