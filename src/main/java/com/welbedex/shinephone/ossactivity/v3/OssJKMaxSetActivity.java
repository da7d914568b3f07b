/*
 * Shows a two-entry settings list for one device and opens the matching settings screen when an
 * entry is tapped. onCreate reads the "sn" and "serverId" extras, titles the header with sn, fills
 * the list, and only then attaches the item click listener, because the adapter is created in
 * initRecyclerView. A tap at position p uses label datas[p] and parameter code paramName[p], so
 * both arrays must keep the same order.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssDatalogSetAdapter;
import com.welbedex.shinephone.ossactivity.OssAdvanceSetActivity;
import com.welbedex.shinephone.ossactivity.OssDeviceTurnOnOffActivity;
import com.welbedex.shinephone.util.Position;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;

public class OssJKMaxSetActivity extends DemoBase {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Parameter codes indexed by list position: entry 0 goes to the on/off screen and entry 1 to
     * the advanced screen.
     */
    private String[] paramName = {"max_cmd_on_off", "set_any_reg"};
    private String sn;
    private String[] datas;
    private View headerView;
    private OssDatalogSetAdapter mAdapter;
    /**
     * Never reassigned in this class, so both target screens receive an empty defaultJson.
     */
    private String defaultJson = "";
    /**
     * Holds -1 when the launching intent has no serverId extra; it is forwarded unchanged.
     */
    private int mServerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkmax_set);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
    }

    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        mServerId = intent.getIntExtra("serverId", -1);
    }

    private void initRecyclerView() {
        // Labels in the same order as paramName; the second is a literal, not a string resource,
        // so it is not localized.
        datas = new String[]{getString(R.string.inverterset_switch), "高级设置"};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OssDatalogSetAdapter(mContext, R.layout.item_oss_datalogset, Arrays.asList(datas));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        // The left header button closes this screen.
        setHeaderImage(headerView, -1, Position.LEFT, v -> finish());
        // The title is the raw sn extra, which is null if the caller did not send it.
        setHeaderTitle(headerView, sn);
    }

    private void SetListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setStorage(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses, so they do nothing.
                return true;
            }
        });
    }

    /**
     * Forwards the adapter position of the tapped entry to jumpSetAct.
     */
    private void setStorage(int position) {
        jumpSetAct(position);
    }


    /*
     * 点击条目根据选择对应跳转
     */
    private void jumpSetAct(int position) {
        // Stays null for any position other than 0 or 1, so such a tap starts nothing.
        Intent intent = null;
        switch (position) {
            case 0://开关机控制
                intent = new Intent(mContext, OssDeviceTurnOnOffActivity.class);
                // The integer extras differ per target: type 3 and deviceType 3 here, while the
                // advanced case sends type 2 and no deviceType.
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[position]);//设置参数的code
                intent.putExtra("deviceType", 3);
                intent.putExtra("sn", sn);
                // The title sent is the same label shown in the tapped row.
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
            case 1://高级设置
                intent = new Intent(mContext, OssAdvanceSetActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramName[position]);//设置参数的code
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
        }
        if (intent != null) {
            // Both targets get defaultJson, added here once instead of in each case.
            intent.putExtra("defaultJson", defaultJson);
            startActivity(intent);
        }
    }
}
