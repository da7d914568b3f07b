/*
 * Lists the current user's smart-home device operation history and lets the user clear it.
 * onCreate sets up the header, the list and its empty view, then loads the first page of records
 * through one POST to the shared smart-home endpoint. The header's clear action asks for
 * confirmation in a dialog; on success it empties the list and posts a RefreshHistoryMsg on
 * EventBus. Both requests send their action as a key and value pair from SmartHomeActionEnum, so
 * the same URL serves both reading and clearing.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.OpeHistoryAdapter;
import com.welbedex.shinephone.bean.eventbus.RefreshHistoryMsg;
import com.welbedex.shinephone.bean.smarthome.DeviceOpeBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserOpeHistoryActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    /**
     * Only seeds the adapter; later updates go through replaceData on the adapter.
     */
    private List<DeviceOpeBean.DataBean> mHistoryList;
    private OpeHistoryAdapter mOpeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ope_history);
        ButterKnife.bind(this);
        initHeader();
        initRecyclerView();
        refreshHistory();
    }

    /**
     * Only calls the base class; nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initHeader() {
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m历史操作));
        // The header's right-hand text acts as the clear button.
        setHeaderTvTitle(headerView, getString(R.string.message_clean), new View.OnClickListener() {  //清除历史操作数据
            @Override
            public void onClick(View v) {
                clearHisData();
            }
        });
    }

    private void initRecyclerView() {   //展示设备操作的历史数据
        mRvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mHistoryList = new ArrayList<>();
        mOpeAdapter = new OpeHistoryAdapter(R.layout.item_ope_history, mHistoryList);
        mRvHistory.setAdapter(mOpeAdapter);
        // The empty view stays visible until a load supplies at least one record.
        mOpeAdapter.setEmptyView(R.layout.empty_view, mRvHistory);
    }

    private void refreshHistory() {   //刷新设备操作的历史数据
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("lan", getLanguage());
        // Both the key and the value come from the enum constant, so this pair tells the server
        // which action to run.
        jsonMap.put(SmartHomeActionEnum.ACTIONRECORD.getKey(), SmartHomeActionEnum.ACTIONRECORD.getValue());
        jsonMap.put("userId", SmartHomeUtil.getUserId());
        // Requests page 1 with up to 30 records; nothing here asks for later pages, so only that
        // first page is shown.
        jsonMap.put("page", 1);
        jsonMap.put("psize", 30);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // getInt throws JSONException when code is missing or not numeric, and the
                    // catch below only prints it, leaving the list unchanged.
                    int code = new JSONObject(json).getInt("code");
                    if (code == 0) {   //获取设备操作记录成功(获取指定uid用户的智能家居设备操作记录)
                        DeviceOpeBean deviceOpeBean = new Gson().fromJson(json, DeviceOpeBean.class);
                        List<DeviceOpeBean.DataBean> data = deviceOpeBean.getData();
                        // A null or empty data list leaves the current rows and the empty view as
                        // they were.
                        if (data != null && data.size() > 0) {
                            mOpeAdapter.replaceData(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    private void clearHisData() {   //清除历史数据
        // When Cons.isflag is set, the clear is refused with a toast and no dialog or request is
        // made.
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            new CircleDialog.Builder()
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.清空历史数据))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is sent only after the user confirms; the negative
                            // button passes a null listener, so it only closes the dialog.
                            Mydialog.Show(UserOpeHistoryActivity.this);
                            Map<String, Object> jsonMap = new HashMap<>();
                            jsonMap.put("lan", getLanguage());
                            // Uses the same endpoint as the load, but with the EMPTYRECORD action
                            // instead.
                            jsonMap.put(SmartHomeActionEnum.EMPTYRECORD.getKey(), SmartHomeActionEnum.EMPTYRECORD.getValue());
                            jsonMap.put("userId", SmartHomeUtil.getUserId());
                            String json = SmartHomeUtil.mapToJsonString(jsonMap);
                            PostUtil.postJson(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {

                                }

                                @Override
                                public void success(String json) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");   //清除设备操作历史记录成功
                                        if (code == 0) {
                                            RefreshHistoryMsg bean = new RefreshHistoryMsg();
                                            // Posted before the local list is cleared, to tell
                                            // other EventBus subscribers that the history has
                                            // changed.
                                            EventBus.getDefault().post(bean);
                                            // Replacing the data with a new empty list shows the
                                            // empty view again.
                                            mOpeAdapter.replaceData(new ArrayList<>());
                                        }
                                        // The server's data string is shown in a toast whether or
                                        // not code was 0; if data is missing, getString throws and
                                        // the catch skips the toast.
                                        String data = jsonObject.getString("data");
                                        toast(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show(getSupportFragmentManager());
        }
    }
}
