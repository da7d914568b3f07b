/*
 * Shows the user's scenes in a list and lets them turn each scene on or off. The list is fetched
 * from the server in refreshMyScenes on every onResume and again whenever a FreshScenesMsg arrives
 * on the EventBus. Tapping a row's on/off control calls upScenesData, which sends the whole scene
 * back with its status flipped. A successful update posts FreshScenesMsg, which this same activity
 * receives, so the list reloads from the server instead of being patched locally. Tapping a row
 * opens ScenesDetailActivity with that scene and its device settings, and the header opens
 * CustomSceneActivity.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.welbedex.shinephone.adapter.smarthome.ScenesAdapter;
import com.welbedex.shinephone.bean.eventbus.FreshScenesMsg;
import com.welbedex.shinephone.bean.smarthome.SceneLinkageDevSettingBean;
import com.welbedex.shinephone.bean.smarthome.ScenesBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.util.smarthome.SmartTaskEnum;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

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

/**
 * 编辑我的场景
 */
public class EditMyScenesActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.tvName)
    AutoFitTextViewTwo tvName;
    @BindView(R.id.rvScenes)
    RecyclerView rvScenes;
    /**
     * Starts with an empty list and is only filled by replaceData in refreshMyScenes, so click
     * positions always index the data from the latest successful fetch.
     */
    private ScenesAdapter mScenesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_scenes);
        // Registered before any refresh can be posted so this screen receives the FreshScenesMsg
        // sent after its own status updates; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mScenesAdapter.setOnItemClickListener(this);
        mScenesAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMyScenes();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        tvTitle.setText(R.string.m372场景);
    }

    private void initRecyclerView() {
        rvScenes.setLayoutManager(new LinearLayoutManager(this));
        mScenesAdapter = new ScenesAdapter(R.layout.item_all_scenes, new ArrayList<ScenesBean.DataBean>());
        // The same pixel size is used for both divider dimensions, so rows are separated by a
        // white gap of equal width and height.
        int div = getResources().getDimensionPixelSize(R.dimen.xa2);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white), div, div);
        rvScenes.setAdapter(mScenesAdapter);
        rvScenes.addItemDecoration(defaultItemDecoration);
    }


    /**
     * Delivered on the main thread because the handler ends up touching the adapter. Any non-null
     * message triggers a full reload; the message carries nothing that is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSceneseBean(FreshScenesMsg bean) {
        if (bean != null) {
            refreshMyScenes();
        }
    }

    /**
     * Both the fetch here and the update in upScenesData post to the same URL; the server tells
     * them apart by the SmartTaskEnum key/value pair placed in the body.
     */
    private void refreshMyScenes() {
        Mydialog.Show(this);
        // LinkedHashMap keeps insertion order, so the keys reach mapToJsonString as userId, the
        // select-scene key, then lan.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", SmartHomeUtil.getUserId());
        map.put(SmartTaskEnum.SELECTSCENE.getKey(), SmartTaskEnum.SELECTSCENE.getValue());
        map.put("lan", getLanguage());

        String json = SmartHomeUtil.mapToJsonString(map);
        PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(),
                json, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            // getInt throws JSONException when "code" is missing or not numeric.
                            // That exception is caught below, and the list is then left as it was.
                            int code = new JSONObject(json).getInt("code");
                            if (code == 0) {
                                ScenesBean scenesBean = new Gson().fromJson(json, ScenesBean.class);
                                if (scenesBean != null) {
                                    List<ScenesBean.DataBean> data = scenesBean.getData();
                                    // A missing data array is replaced with an empty list, so
                                    // replaceData clears the screen instead of keeping the scenes
                                    // from an earlier fetch.
                                    if (data == null) {
                                        data = new ArrayList<>();
                                    }
                                    mScenesAdapter.replaceData(data);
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

    @OnClick({R.id.ivLeft,R.id.clHead, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            //创建自定义场景
            case R.id.clHead:
                jumpTo(CustomSceneActivity.class, false);
                break;
        }
    }


    /**
     * Only clicks from mScenesAdapter are handled; the position indexes its current data list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesAdapter) {
            ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mScenesAdapter.getData().get(position);
            if (dataBean != null) {
                Intent intent = new Intent(this, ScenesDetailActivity.class);
                List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
                // The device settings are copied into an ArrayList because
                // putParcelableArrayListExtra needs one. A null conf becomes an empty list, so the
                // "conf" extra is always present.
                ArrayList<SceneLinkageDevSettingBean> devConf = new ArrayList<>();
                if (conf != null) {
                    devConf.addAll(conf);
                }
                intent.putParcelableArrayListExtra("conf", devConf);
                intent.putExtra("scenesBean", dataBean);
                jumpTo(intent, false);
            }
        }
    }


    /**
     * Only the rlOnoff child view does anything; clicks on other child views fall through the
     * switch.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mScenesAdapter) {
            ScenesBean.DataBean dataBean = (ScenesBean.DataBean) mScenesAdapter.getData().get(position);
            int itemType = dataBean.getItemType();
            switch (view.getId()) {
                case R.id.rlOnoff:
                    int status = dataBean.getStatus();
                    // The new status is the inverse of the current one. A status of 0 sends 1, and
                    // any other value, such as 1 or 2, sends 0.
                    if (status == 0) {
                        upScenesData(1, dataBean);
                    } else {
                        upScenesData(0, dataBean);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds the full scene record from dataBean and changes only "status", so the server
     * receives every other field exactly as it was last fetched.
     */
    private void upScenesData(int status, ScenesBean.DataBean dataBean) {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            String updateKey = SmartTaskEnum.UPDATESCENE.getKey();
            String updateVaule = SmartTaskEnum.UPDATESCENE.getValue();
            jsonObject.put(updateKey, updateVaule);
            jsonObject.put("cid", dataBean.getCid());
            jsonObject.put("userId", dataBean.getUserId());
            jsonObject.put("name", dataBean.getName());
            jsonObject.put("timeValue", dataBean.getTimeValue());
            jsonObject.put("icon", dataBean.getIcon());
            jsonObject.put("loopType", dataBean.getLoopType());
            jsonObject.put("loopValue", dataBean.getLoopValue());
            jsonObject.put("status", status);
            jsonObject.put("lan",getLanguage());
            JSONArray jsonArray = new JSONArray();
            List<SceneLinkageDevSettingBean> conf = dataBean.getConf();
            // Each device setting is turned into JSON by Gson and then parsed back into a
            // JSONObject, so it is nested as an object in the array and not as a quoted string.
            // When conf is null or empty, the "conf" key is left out of the request.
            if (conf != null && !conf.isEmpty()) {
                for (SceneLinkageDevSettingBean bean : conf) {
                    String json = new Gson().toJson(bean);
                    JSONObject deviceJson = new JSONObject(json);
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();

            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postGetDevTimingTask(),
                    jsonRequest, new PostJsonListener() {
                        @Override
                        public void success(String json) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.getInt("code");
                                // On code 0, the refresh event is posted before the toast, so the
                                // reload starts even if reading "data" fails afterwards.
                                if (code == 0) {
                                    FreshScenesMsg bean = new FreshScenesMsg();
                                    EventBus.getDefault().post(bean);
                                }
                                // The server's "data" string is toasted whatever the code is. If
                                // "data" is missing, getString throws and no toast is shown.
                                String data = object.getString("data");
                                toast(data);
                            } catch (JSONException e) {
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

}
