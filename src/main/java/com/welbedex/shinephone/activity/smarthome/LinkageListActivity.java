/*
 * Shows the user's linkage rules in a list and lets the user toggle a rule on or off, open one for
 * details, or start a new one. The first list comes from the launching intent. After a toggle
 * succeeds, a FreshLinkageMsg is posted on EventBus, which this screen receives itself and answers
 * by reloading the whole list from the server. The meter list from the intent is copied into each
 * screen opened from here, and EventBus registration spans onCreate to onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.MyLinkageAdapter2;
import com.welbedex.shinephone.bean.eventbus.FreshLinkageMsg;
import com.welbedex.shinephone.bean.smarthome.AmmeterBean;
import com.welbedex.shinephone.bean.smarthome.LinkageBean;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyLinkageAdapter2 myLinkageAdapter;
    /**
     * Backs the adapter directly; it is set from the intent before the RecyclerView is built.
     */
    private List<LinkageBean.DataBean> mLinkageList;
    /**
     * Read from the intent and passed on unchanged to the add and detail screens.
     */
    private List<AmmeterBean> ammeterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_list);
        ButterKnife.bind(this);
        // Registered before the views are built, so a refresh message can be handled at any point
        // while the screen lives.
        EventBus.getDefault().register(this);
        initViews();
        // Must run before initRecyclerView, which hands mLinkageList to the adapter.
        initIntent();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initIntent() {
        mLinkageList = getIntent().getParcelableArrayListExtra("list");
        ammeterList = getIntent().getParcelableArrayListExtra("ammeterlist");
        if (mLinkageList == null) {
            mLinkageList = new ArrayList<>();
        } else {
            // The last entry of the passed list is not shown, so it is dropped; the list needs at
            // least one entry here. Example: three items in the extra leave two rows.
            mLinkageList.remove(mLinkageList.size() - 1);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myLinkageAdapter = new MyLinkageAdapter2(this, R.layout.item_linkage_list2, mLinkageList);
        recyclerView.setAdapter(myLinkageAdapter);
        // Pixel size of the xa20 dimension, handed to the divider decoration together with the
        // white color.
        int margin = this.getResources().getDimensionPixelSize(R.dimen.xa20);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, false, R.color.white, margin);
        recyclerView.addItemDecoration(dividerItemDecoration);
        myLinkageAdapter.setOnItemChildClickListener(this);
        myLinkageAdapter.setOnItemClickListener(this);
    }

    private void initViews() {
        tvTitle.setText(R.string.m401全部联动);
        ivRight.setImageResource(R.drawable.title_add);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight://添加联动
                Intent intent = new Intent(this, CustomLinkageActivity.class);
                // Copied into a new ArrayList because the intent extra needs that concrete type.
                intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
                jumpTo(intent, false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLinkageBean(FreshLinkageMsg bean) {
        // Any non-null refresh message triggers a full reload; no field of the message is used.
        if (null == bean) return;
        refreshLinkage();
    }

    private void refreshLinkage() {
        Mydialog.Show(this);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        // This task key and value tell the shared endpoint to return linkages; upLinkageData posts
        // to the same URL with the update task instead.
        map.put(SmartTaskEnum.SELECTLINKAGES.getKey(), SmartTaskEnum.SELECTLINKAGES.getValue());
        map.put("lan", String.valueOf(getLanguage()));
        String json = SmartHomeUtil.mapToJsonString(map);
        String url = SmartHomeUrlUtil.postGetDevTimingTask();
        PostUtil.postJsonNoParam(url, json, new PostJsonListener() {
            @Override
            public void success(String json) {
                try {
                    int code = new JSONObject(json).getInt("code");
                    // Only code 0 replaces the list; other codes and the error callback leave the
                    // current rows in place.
                    if (code == 0) {
                        LinkageBean linkageBean = new Gson().fromJson(json, LinkageBean.class);
                        if (linkageBean != null) {
                            List<LinkageBean.DataBean> datas = linkageBean.getData();
                            // A reply with no data array clears the list rather than keeping stale
                            // rows.
                            if (datas == null) {
                                datas = new ArrayList<>();
                            }
                            myLinkageAdapter.replaceData(datas);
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myLinkageAdapter) {
            LinkageBean.DataBean dataBean = (LinkageBean.DataBean) myLinkageAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ivSwitch:
                    // Status 0 is switched to 1, and any other status is treated as on and
                    // switched to 0. Example: status 0 sends 1, status 1 sends 0.
                    int status = dataBean.getStatus();
                    if (status == 0) {
                        upLinkageData(1, dataBean);
                    } else {
                        upLinkageData(0, dataBean);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myLinkageAdapter) {
            LinkageBean.DataBean dataBean = (LinkageBean.DataBean) myLinkageAdapter.getData().get(position);
            Intent intent = new Intent(LinkageListActivity.this, LinkageDetailActivity.class);
            intent.putExtra("linkageBean", dataBean);
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            // Copied into an ArrayList because putParcelableArrayListExtra needs one; a null conf
            // is sent as an empty list, so the detail screen always gets a list.
            ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
            if (conf != null) {
                devConf.addAll(conf);
            }
            intent.putParcelableArrayListExtra("conf", devConf);
            intent.putExtra("priority", dataBean.getPriority());
            intent.putParcelableArrayListExtra("ammeterlist", new ArrayList<>(ammeterList));
            jumpTo(intent, false);
        }
    }

    /**
     * Sends the whole rule back with only the status changed, since the request repeats every
     * field of the rule. The row is not changed locally; it updates through the refresh that
     * follows a successful reply.
     */
    private void upLinkageData(int status, LinkageBean.DataBean dataBean) {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            String updatelinkage = SmartTaskEnum.UPDATELINKAGE.getKey();

            String getUpdatelinkage = SmartTaskEnum.UPDATELINKAGE.getValue();
            jsonObject.put(updatelinkage, getUpdatelinkage);
            //lan
            jsonObject.put("lan", getLanguage());
            //cid
            jsonObject.put("cid", dataBean.getCid());
            //limitValue
            jsonObject.put("limitValue", dataBean.getLimitValue());
            //limitType
            jsonObject.put("limitType", dataBean.getLimitType());
            //loopType
            jsonObject.put("loopType", dataBean.getLoopType());
            //loopValue
            jsonObject.put("loopValue", dataBean.getLoopValue());
            //name
            jsonObject.put("name", dataBean.getName());
            //status
            jsonObject.put("status", status);
            //mainid
            jsonObject.put("mainId", dataBean.getMainId());
            //mainhost
            jsonObject.put("mainHost", dataBean.getMainHost());
            //TimeValue
            jsonObject.put("timeValue", dataBean.getTimeValue());
            //userId
            jsonObject.put("userId", SmartHomeUtil.getUserId());

            // Each device setting is turned into JSON by Gson and parsed into a JSONObject, so
            // conf is nested as objects, not strings; a null or empty conf leaves the key out.
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            if (conf != null) {
                if (!conf.isEmpty()) {
                    for (SceneLinkageDevSettingBean sceneBean : conf) {
                        String s = new Gson().toJson(sceneBean);
                        JSONObject jsonObject1 = new JSONObject(s);
                        jsonArray.put(jsonObject1);
                    }
                    jsonObject.put("conf", jsonArray);
                }
            }
            //priority
            if (dataBean.getPriority() != null) {
                // Same Gson round trip, so priority is sent as a nested object; the key is left
                // out when priority is null.
                String s1 = new Gson().toJson(dataBean.getPriority());
                JSONObject jsonObject1 = new JSONObject(s1);
                jsonObject.put("priority", jsonObject1);
            }

            String jsonRequest = jsonObject.toString();
            String url = SmartHomeUrlUtil.postGetDevTimingTask();
            PostUtil.postJsonNoParam(url, jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        // Posting the refresh message makes this screen's own subscriber reload
                        // the list from the server.
                        if (code == 0) {
                            FreshLinkageMsg bean = new FreshLinkageMsg();
                            EventBus.getDefault().post(bean);
                        }

                        // The data text is shown as a toast whether or not the code was 0; a reply
                        // without data throws here and is caught below, so nothing is shown.
                        String data = object.getString("data");
                        T.make(data, LinkageListActivity.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (JSONException e) {
            // A JSONException while building the request means the post is never sent.
            e.printStackTrace();
        }
    }
}
