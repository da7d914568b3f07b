package com.welbedex.shinephone.activity.mintool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.bean.max.MaxDataBean;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * TLX-H local tool: the BDC (battery DC converter) voltage, current, power and status, from the values the TLX tool read (sticky MaxDataBean).
 */
public class TLXHBDCActivity extends DemoBase {

    private ToolsV1Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlxh_tool_data);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getIntent().getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ToolsV1Adapter(new ArrayList<String>());
        recyclerView.setAdapter(mAdapter);
        // Registered in onCreate with a sticky subscriber, so a bean posted before this screen
        // opened is delivered straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate, so a finished screen gets no
        // more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMin(MaxDataBean bean) {
        // Each delivered bean replaces every row. The values were already scaled by
        // TLXToolMainActivity, so only the units are added here.
        List<String> rows = new ArrayList<>();
        rows.add(getString(R.string.maxtool_bdc_volt) + ": " + bean.getBdcVolt() + "V");
        rows.add(getString(R.string.maxtool_bdc_curr) + ": " + bean.getBdcCurr() + "A");
        rows.add(getString(R.string.maxtool_bdc_power) + ": " + bean.getBdcPower() + "W");
        // The status is shown as the raw register number.
        rows.add(getString(R.string.maxtool_bdc_status) + ": " + bean.getBdcStatus());
        mAdapter.replaceData(rows);
    }
}
