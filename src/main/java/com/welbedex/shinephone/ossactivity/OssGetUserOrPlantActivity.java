package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssPlantAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssUserAdapter;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantBean;
import com.welbedex.shinephone.bean.ossv3.OssUserBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PinYinUtil;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Picks a user ("type" 0: returns "username" and "serverId") or a plant of the user "userName" on
 * server "serverId" ("type" 1: returns "pId" and "plantName"), from an alphabetic list.
 */
public class OssGetUserOrPlantActivity extends DemoBase {

    /**
     * Only page 1 is requested, so at most this many rows come back per request.
     */
    private static final String PAGE_SIZE = "1000";

    private RecyclerView mRecyclerView;
    private int mType;
    private String mUserName;
    /**
     * -1 when no server is given; getPlants then keeps plants from every server.
     */
    private int mServerId;

    private OssUserAdapter mUserAdapter;
    private List<OssUserBean.Pager.User> mUsers = new ArrayList<>();
    /**
     * Server id of each user, at the user's index in mUsers.
     */
    private List<Integer> mUserServerIds = new ArrayList<>();

    private OssPlantAdapter mPlantAdapter;
    private List<OssPlantBean.Plant> mPlants = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_get_user_or_plant);
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        mUserName = intent.getStringExtra("userName");
        mServerId = intent.getIntExtra("serverId", -1);

        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, mType == 0 ? "选择用户" : "选择电站");

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mType == 0) {
            // The adapter holds mUsers itself; refills must change this list, not replace it.
            mUserAdapter = new OssUserAdapter(mUsers);
            mRecyclerView.setAdapter(mUserAdapter);
            mUserAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
            mUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent data = new Intent();
                data.putExtra("username", mUsers.get(position).getAccountName());
                // The server id goes back as a String, e.g. 2 becomes "2", so the caller must read
                // it with getStringExtra.
                data.putExtra("serverId", String.valueOf(mUserServerIds.get(position)));
                setResult(RESULT_OK, data);
                finish();
            });
            getUsers();
        } else {
            mPlantAdapter = new OssPlantAdapter(mPlants);
            mRecyclerView.setAdapter(mPlantAdapter);
            mPlantAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
            mPlantAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent data = new Intent();
                // The plant's pId is sent back to the caller unchanged.
                data.putExtra("pId", mPlants.get(position).getpId());
                data.putExtra("plantName", mPlants.get(position).getPlantName());
                setResult(RESULT_OK, data);
                finish();
            });
            getPlants();
        }
    }
    private void getUsers() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserInfo(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("pageSize", PAGE_SIZE);
                params.put("page", "1");
                params.put("userName", "");
                params.put("iCode", "");
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        return;
                    }
                    OssUserManagerBean bean = new Gson().fromJson(
                            String.valueOf(jsonObject.getJSONObject("obj")), OssUserManagerBean.class);
                    // Each user is paired with its pager's server id, so sorting keeps the two
                    // together.
                    List<Object[]> rows = new ArrayList<>();
                    if (bean != null && bean.getPagers() != null) {
                        // Users from all pagers are merged into one list; their server ids are
                        // kept in the pairs.
                        for (OssUserManagerBean.Pager pager : bean.getPagers()) {
                            if (pager.getDatas() == null) continue;
                            for (OssUserManagerBean.Pager.Data data : pager.getDatas()) {
                                OssUserBean.Pager.User user = new OssUserBean.Pager.User();
                                user.setAccountName(data.getAccountName());
                                user.setSortLetter(PinYinUtil.sortLetter(data.getAccountName()));
                                rows.add(new Object[]{user, pager.getServerId()});
                            }
                        }
                    }
                    // Sorted by sort letter and then by account name, both through PinYinUtil.
                    Collections.sort(rows, (a, b) -> PinYinUtil.compareByLetter(((OssUserBean.Pager.User) a[0]).getSortLetter(),
                            ((OssUserBean.Pager.User) a[0]).getAccountName(),
                            ((OssUserBean.Pager.User) b[0]).getSortLetter(), ((OssUserBean.Pager.User) b[0]).getAccountName()));
                    // Both lists are cleared and refilled in the same loop, so index i of each
                    // belongs to the same user.
                    mUsers.clear();
                    mUserServerIds.clear();
                    for (Object[] row : rows) {
                        mUsers.add((OssUserBean.Pager.User) row[0]);
                        mUserServerIds.add((Integer) row[1]);
                    }
                    mUserAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    private void getPlants() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssPlantManageList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("pageSize", PAGE_SIZE);
                params.put("page", "1");
                params.put("userName", mUserName);
                params.put("serverId", String.valueOf(mServerId));
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result != 1) {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        return;
                    }
                    OssPlantManagerBean bean = new Gson().fromJson(
                            String.valueOf(jsonObject.getJSONObject("obj")), OssPlantManagerBean.class);
                    List<OssPlantBean.Plant> plants = new ArrayList<>();
                    if (bean != null && bean.getPagers() != null) {
                        for (OssPlantManagerBean.Pager pager : bean.getPagers()) {
                            // When a server was given, pagers of other servers are skipped; -1
                            // keeps them all.
                            if (pager.getDatas() == null || (mServerId != -1 && pager.getServerId() != mServerId)) {
                                continue;
                            }
                            for (OssPlantManagerBean.Pager.Data data : pager.getDatas()) {
                                OssPlantBean.Plant plant = new OssPlantBean.Plant();
                                plant.setpId(data.getpId());
                                plant.setPlantName(data.getPlantName());
                                plant.setSortLetter(PinYinUtil.sortLetter(data.getPlantName()));
                                plants.add(plant);
                            }
                        }
                    }
                    // Sorted by sort letter and then by plant name, matching the user list.
                    Collections.sort(plants, (a, b) -> PinYinUtil.compareByLetter(a.getSortLetter(), a.getPlantName(),
                            b.getSortLetter(), b.getPlantName()));
                    // Refilled in place, since the adapter holds mPlants itself.
                    mPlants.clear();
                    mPlants.addAll(plants);
                    mPlantAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }
}
