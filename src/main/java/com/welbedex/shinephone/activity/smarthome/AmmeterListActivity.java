/*
 * Lists the electricity meters tied to the logged-in account and adds the tapped one as a
 * smart-home device. onCreate binds the views, sets the title, builds the list with its
 * empty-state view and then requests the meter list, whose answer replaces the adapter data. A tap
 * builds a device id from the meter's datalogger serial and address and posts a JSON add command.
 * A reply code of "0" shows a toast, posts a DeviceAddOrDelMsg on EventBus and closes the screen.
 * The shared mAdapter is created in initRecyclerView, so that must run before the list request and
 * before any click.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AmmeterAdapter;
import com.welbedex.shinephone.bean.eventbus.DeviceAddOrDelMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加电表界面
 */
public class AmmeterListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    /**
     * Created in initRecyclerView; the list-request success callback and onItemClick both read it.
     */
    private AmmeterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ammeter_list);
        ButterKnife.bind(this);
        initHeadView();
        initRecyclerView();
        // Called last because its success callback writes into mAdapter, which initRecyclerView
        // creates.
        refreshAllDevice();
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDevice.setLayoutManager(linearLayoutManager);
        mAdapter = new AmmeterAdapter(R.layout.item_ammeter_list, new ArrayList<AmmeterBean>());
        rvDevice.setAdapter(mAdapter);
        // Inflated with rvDevice as parent only for layout params and not attached; the adapter
        // shows it through setEmptyView when its data list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, rvDevice, false);
        mAdapter.setOnItemClickListener(this);

        // Pixel size of dimen ya1, handed to the vertical divider as its spacing.
        int spacing = getResources().getDimensionPixelSize(R.dimen.ya1);
        DividerItemDecoration decor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, false, R.color.gray, spacing);
        rvDevice.addItemDecoration(decor);
        mAdapter.setEmptyView(view);
    }

    private void initHeadView() {
        tvTitle.setText(R.string.m添加电表);
    }

    /**
     * 获取电表列表数据
     */
    private void refreshAllDevice() {
        PostUtil.post(Urlsutil.postGetUserAmmeterList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The account name is the only form parameter sent.
                params.put("accountName", Cons.userBean.realmGet$accountName());
            }

            @Override
            public void success(String json) {
                // If parsing fails, jsonObject stays null and the current list is left untouched.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    List<AmmeterBean> newList = new ArrayList<>();
                    // optJSONArray gives null when "obj" is missing or not an array; newList then
                    // stays empty and replaceData clears the list, so the empty view appears.
                    JSONArray array = jsonObject.optJSONArray("obj");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject1 = array.optJSONObject(i);
                            // Each element is serialised back to text and mapped onto AmmeterBean
                            // by Gson, matching JSON keys to field names.
                            AmmeterBean ammeterBean = new Gson().fromJson(jsonObject1.toString(), AmmeterBean.class);
                            newList.add(ammeterBean);
                        }
                    }

                    // replaceData swaps the whole list, so repeated refreshes do not duplicate
                    // rows.
                    mAdapter.replaceData(newList);
                }
            }

            // Empty, so a login failure leaves the list as it was.
            @Override
            public void LoginError(String str) {
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks reported by any adapter other than this screen's.
        if (adapter == mAdapter) {
            AmmeterBean ammeterBean = mAdapter.getData().get(position);
            // Example: datalogger serial "SN1" and address "3" give the device id "SN1-3".
            final String devId = ammeterBean.getDataLogSn() + "-" + ammeterBean.getAddress();
            requestAddDataLog(devId);
        }
    }

    private void requestAddDataLog(String devId) {
        String mainHost = Urlsutil.GetUrl();
        if (!mainHost.contains("http")) {
            mainHost = "http://" + mainHost;
        }
        // LinkedHashMap keeps insertion order, so iterating it yields userId, mainHost, devId,
        // cmd, lan in that order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put("mainHost", mainHost);
        map.put("devId", devId);
        map.put("cmd", SmartHomeActionEnum.ADDMMETER.getValue());
        map.put("lan", String.valueOf(getLanguage()));
        // Turns every escaped slash sequence \/ into a plain /, so the URL in mainHost is sent
        // with ordinary slashes.
        String string = SmartHomeUtil.mapToJsonString(map).replace("\\/", "/");

        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), string, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.optString("code");
                    // Only the string "0" counts as success; any other code, including a missing
                    // one (optString gives ""), shows the failure toast and keeps the screen open.
                    if ("0".equals(code)) {
                        T.make(R.string.添加成功, AmmeterListActivity.this);
                        DeviceAddOrDelMsg deviceAddOrDelMsg = new DeviceAddOrDelMsg();
                        deviceAddOrDelMsg.setDevType("ameter");
                        deviceAddOrDelMsg.setType(2);
                        EventBus.getDefault().post(deviceAddOrDelMsg);
                        finish();
                    } else {
                        T.make(R.string.添加失败, AmmeterListActivity.this);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON shows no message and leaves the screen open.
                    e.printStackTrace();
                }

            }

            // Empty, so a request error shows nothing and the screen stays open.
            @Override
            public void error(String err) {
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        // Only ivLeft is bound to this handler, so the back arrow simply closes the screen.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
