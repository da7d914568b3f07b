/*
 * Collects plant-search criteria on one screen and hands them back to the activity that started
 * it, as an OK result. The caller starts it through actionStartResult, which fills the city, user
 * name, plant name and power fields. Tapping the group row or the agent row posts a request
 * through PostUtil and, on a result of 1, shows the returned list in a popup under the row's text
 * view. Picking an entry stores the group id in mGroupId or the agent code in mICode. The search
 * button packs those values and the trimmed field texts into the result intent and closes the
 * screen. Each popup is built once and reused, with its list refreshed before every showing.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssPlantGroupAdapter;
import com.welbedex.shinephone.bean.ossv3.OssPlantGroupBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssPlantSearchActivity extends DemoBase {
    public static final String OSS_PLANT_GROUP = "plant_group";
    public static final String OSS_PLANT_CITY = "plant_city";
    public static final String OSS_PLANT_NAME = "plant_name";
    public static final String OSS_PLANT_POWER = "plant_power";
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvGroupName)
    AutoFitTextView mTvGroupName;
    @BindView(R.id.llGroupName)
    LinearLayout mLlGroupName;
    @BindView(R.id.tvAgent)
    AutoFitTextView mTvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout mLlAgent;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;
    /**
     * -1 means no group was picked, and that is what the result carries if the group popup is
     * never used.
     */
    private int mGroupId = -1;
    /**
     * Code of the picked agent; it stays null in the result until an agent is chosen.
     */
    private String mICode;
    private RecyclerView agentRecycler;
    private RecyclerView groupRecycler;
    private OssAgenListAdapter agentAdapter;
    private OssPlantGroupAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_search);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();

        MyUtils.showSoftInputFromWindow(this, mEtPlantName);

    }

    /**
     * Copies the launch extras into the fields; an extra the caller left out comes back null and
     * leaves its field empty.
     */
    private void initIntent() {
        Intent data = getIntent();
        if (data != null) {
            String mAccountName = data.getStringExtra("username");
            String mCity = data.getStringExtra(OSS_PLANT_CITY);
            String mPlantName = data.getStringExtra(OSS_PLANT_NAME);
            String mDesignPower = data.getStringExtra(OSS_PLANT_POWER);
            mEtUserName.setText(mAccountName);
            mEtCity.setText(mCity);
            mEtPlantName.setText(mPlantName);
            mEtPower.setText(mDesignPower);
        }
    }

    /**
     * The result intent reuses these keys, including the literal "username", and adds
     * OSS_PLANT_GROUP and "iCode", so the caller reads everything back with the same constants.
     */
    public static void actionStartResult(Activity act, String userName, String City, String plantName, String plantPower, int requestCode) {
        Intent intent = new Intent(act, OssPlantSearchActivity.class);
        intent.putExtra(OSS_PLANT_CITY, City);
        intent.putExtra(OSS_PLANT_NAME, plantName);
        intent.putExtra(OSS_PLANT_POWER, plantPower);
        intent.putExtra("username", userName);
        act.startActivityForResult(intent, requestCode);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, view -> finish());
        setHeaderTitle(headerView, "电站搜索");
    }


    @OnClick({R.id.llGroupName, R.id.ll_agent, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGroupName:
                initGroupList();
                break;
            case R.id.ll_agent:
                initAgentList();
                break;
            // Every text value is trimmed, so a blank field is returned as an empty string rather
            // than as whitespace.
            case R.id.btnSearch:
                Intent intent = new Intent();
                intent.putExtra(OSS_PLANT_GROUP, mGroupId);
                intent.putExtra(OSS_PLANT_CITY, String.valueOf(mEtCity.getText()).trim());
                intent.putExtra(OSS_PLANT_NAME, String.valueOf(mEtPlantName.getText()).trim());
                intent.putExtra(OSS_PLANT_POWER, String.valueOf(mEtPower.getText()).trim());
                intent.putExtra("iCode", mICode);
                intent.putExtra("username", String.valueOf(mEtUserName.getText()).trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The group adapter receives this exact list object when the popup is first built, so the list
     * must be refilled in place for the popup to show new data.
     */
    List<OssPlantGroupBean> groups = new ArrayList<>();

    /**
     * Asks for groups with kind=1, turns each element of "obj" into an OssPlantGroupBean with
     * Gson, then opens the popup. Any other result, a parse error (printed only) or a login error
     * leaves the popup closed.
     */
    private void initGroupList() {
        PostUtil.post(OssUrls.postOssGroupAndInstaller(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("kind", "1");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        Gson gson = new Gson();
                        // Cleared rather than replaced, because the adapter still holds this same
                        // instance.
                        groups.clear();
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject jsonObj = obj.getJSONObject(i);
                            OssPlantGroupBean bean = gson.fromJson(String.valueOf(jsonObj), OssPlantGroupBean.class);
                            groups.add(bean);
                        }
                        dialogGroup(mTvGroupName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });

    }

    /**
     * Fetches the agent list with no extra parameters and builds two lists whose entries line up
     * by index. For company "A" with code "7", agents gets the display text "A(7)" and
     * newAgentList gets a map with both values.
     */
    private void initAgentList() {
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        // Fresh lists are fine here because dialogAgent hands the display list to
                        // the adapter through replaceData on every call.
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();
                        for (int i = 0, length = obj.length(); i < length; i++) {
                            JSONObject jsonObject1 = obj.getJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            map.put("company", jsonObject1.getString("company"));
                            map.put("code", jsonObject1.getString("code"));
                            newAgentList.add(map);
                            agents.add(String.format("%s(%s)", jsonObject1.getString("company"), jsonObject1.getString("code")));
                        }
                        dialogAgent(mTvAgent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }


    private CustomBasePopupWindow mPopupWindow;
    private CustomBasePopupWindow mPopupWindowGroup;

    /**
     * Display strings for the agent popup, in the same order as newAgentList.
     */
    List<String> agents;
    /**
     * Looked up by the clicked row's position to recover the agent code behind the display text.
     */
    List<Map<String, String>> newAgentList;

    /**
     * Builds the popup only on first use, sized to the anchor's width at that moment. Its init
     * sets up the list, and later calls only swap in the current agents and show it again.
     */
    private void dialogAgent(TextView v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, v.getWidth(), true) {

                @Override
                public void init() {
                    agentRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    agentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    agentAdapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
                    agentRecycler.setAdapter(agentAdapter);
                    agentAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        // The row text, such as "A(7)", is what the agent field shows.
                        v.setText((String) agentAdapter.getItem(position));
                        // Guards the parallel lookup so a position beyond newAgentList leaves
                        // mICode unchanged.
                        if (newAgentList != null && newAgentList.size() > position) {
                            Map<String, String> map = newAgentList.get(position);
                            mICode = map.get("code");
                        }
                    });
                }

            };
        }
        agentAdapter.replaceData(agents);
        mPopupWindow.showAsDowm(v);
    }

    /**
     * Works like dialogAgent, except the adapter is built on the shared groups list, so a refresh
     * needs only a change notification.
     */
    private void dialogGroup(TextView v) {
        if (mPopupWindowGroup == null) {
            mPopupWindowGroup = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, v.getWidth(), true) {
                @Override
                public void init() {
                    groupRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    groupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    groupAdapter = new OssPlantGroupAdapter(R.layout.item_oss_serveritem, groups);
                    groupRecycler.setAdapter(groupAdapter);
                    groupAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindowGroup.dismiss();
                        OssPlantGroupBean item = (OssPlantGroupBean) groupAdapter.getItem(position);
                        // A group named "North" with id 12 is shown as "North(12)", and 12 becomes
                        // the returned group id.
                        v.setText(String.format("%s(%d)", item.getName(), item.getId()));
                        mGroupId = item.getId();
                    });
                }
            };
        }
        // Needed because initGroupList mutates the list the adapter already holds.
        groupAdapter.notifyDataSetChanged();
        mPopupWindowGroup.showAsDowm(v);
    }
}
