/*
 * Shows a vertical list of charging devices that is filled with four default-constructed
 * ChargingDevBean objects, with a back button and a title in the header. Tapping any row opens
 * ChargingConnectActivity, and which row was tapped is not passed along.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ChargingDevAdapter;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

public class SelectChargingActivity extends DemoBase {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.headerView)
    View headerView;
    /**
     * The list is created at field initialisation, so the adapter gets a non-null list in
     * initRecyclerView.
     */
    private List<ChargingDevBean> mChargingList = new ArrayList<>();
    private ChargingDevAdapter mChargingDevAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_charging);
        ButterKnife.bind(this);
        initHeaderView();
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        mChargingDevAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectChargingActivity.this, ChargingConnectActivity.class);
                // SINGLE_TOP reuses an existing ChargingConnectActivity when it is already at the
                // top of the task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(R.string.m选择充电桩));
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mChargingDevAdapter = new ChargingDevAdapter(mChargingList);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mChargingDevAdapter);
        // Runs after the adapter is attached, because initBean pushes its data through
        // mChargingDevAdapter.
        initBean();
    }

    private void initBean() {
        // The list is cleared first, so calling this again still leaves exactly four rows.
        mChargingList.clear();
        ChargingDevBean bean = new ChargingDevBean();
        mChargingList.add(bean);
        ChargingDevBean bean1 = new ChargingDevBean();
        mChargingList.add(bean1);
        ChargingDevBean bean2 = new ChargingDevBean();
        mChargingList.add(bean2);
        ChargingDevBean bean3 = new ChargingDevBean();
        mChargingList.add(bean3);
        // The same list object the adapter was built with is passed to replaceData, which
        // refreshes the view.
        mChargingDevAdapter.replaceData(mChargingList);
    }
}
