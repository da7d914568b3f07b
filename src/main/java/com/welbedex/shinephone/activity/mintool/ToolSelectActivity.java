package com.welbedex.shinephone.activity.mintool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.max.ConfigType1AndPFActivity;
import com.welbedex.shinephone.activity.max.ConfigType2Activity;
import com.welbedex.shinephone.activity.max.ConfigType4Activity;
import com.welbedex.shinephone.activity.max.ConfigType6Activity;
import com.welbedex.shinephone.activity.max.ConfigTypeHLActivity;
import com.welbedex.shinephone.activity.max.ConfigTypeSelectActivity;
import com.welbedex.shinephone.activity.max.ConfigTypeTimeActivity;
import com.welbedex.shinephone.activity.max.MaxAdvanceSetActivity;
import com.welbedex.shinephone.activity.max.MaxCheckErrorActivity;
import com.welbedex.shinephone.activity.max.MaxCheckIVActivity;
import com.welbedex.shinephone.activity.max.MaxCheckOneKeyActivity;
import com.welbedex.shinephone.activity.max.MaxCheckRealWaveActivity;
import com.welbedex.shinephone.activity.max.MaxConfigSafeyActivity;
import com.welbedex.shinephone.activity.max.MaxModeSetActivity;
import com.welbedex.shinephone.activity.max.MaxOssPwdActivity;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of the local debugging tools: the MAX settings (behind the tool password when the tool
 * was opened without an installer login), the MAX on-site checks and the TLX / TLX-H tool.
 */
public class ToolSelectActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    /**
     * mClasses, titles and mIsSet are parallel arrays indexed by list position. All three must
     * keep the same length (15 today) and the same order. Otherwise a row opens the wrong screen
     * or the password gate is misapplied.
     */
    private RecyclerView mRecyclerView;
    private ToolsV1Adapter mAdapter;
    private Class<?>[] mClasses;
    /** Screens that write to the device. */
    private boolean[] mIsSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_select);
        View headerView = findViewById(R.id.headerView);
        mRecyclerView = findViewById(R.id.recyclerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m240本地调试工具));
        initRecyclerView();
    }

    private void initRecyclerView() {
        int[] titles = {R.string.maxtool_mode, R.string.maxtool_pf, R.string.maxtool_grid_volt,
                R.string.maxtool_grid_freq, R.string.maxtool_ramp, R.string.maxtool_pv_mode,
                R.string.maxtool_time, R.string.m有功调度值, R.string.maxtool_safety,
                R.string.maxtool_advance, R.string.maxtool_err, R.string.maxtool_iv,
                R.string.maxtool_onekey, R.string.maxtool_wave, R.string.maxtool_tlx};
        // Entry i opens the screen for titles[i]. For example, row 7 (R.string.m有功调度值) opens
        // ConfigTypeHLActivity. The last row is the TLX / TLX-H tool.
        mClasses = new Class<?>[]{MaxModeSetActivity.class, ConfigType1AndPFActivity.class, ConfigType2Activity.class,
                ConfigType4Activity.class, ConfigType6Activity.class, ConfigTypeSelectActivity.class,
                ConfigTypeTimeActivity.class, ConfigTypeHLActivity.class, MaxConfigSafeyActivity.class,
                MaxAdvanceSetActivity.class, MaxCheckErrorActivity.class, MaxCheckIVActivity.class,
                MaxCheckOneKeyActivity.class, MaxCheckRealWaveActivity.class, TLXToolMainActivity.class};
        // The first ten rows are the settings screens and may need the tool password. The last
        // five (error, IV, one-key, wave and TLX) always open directly.
        mIsSet = new boolean[]{true, true, true, true, true, true, true, true, true, true, false, false, false, false, false};
        List<String> list = new ArrayList<>();
        for (int t : titles) {
            list.add(getString(t));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ToolsV1Adapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes mClasses with no offset. A header row added to the adapter
        // would shift every row onto the wrong screen and push the last one out of range.
        Intent intent = new Intent(this, mClasses[position]);
        // Each target screen gets its row text under "title" and type 0 under "type".
        intent.putExtra("title", mAdapter.getItem(position));
        intent.putExtra("type", 0);
        // Only device-writing screens are gated, and only when needPwd says so. The password
        // screen gets the fully built target intent under "jump" instead of the target being
        // started here.
        if (mIsSet[position] && MaxOssPwdActivity.needPwd(this)) {
            Intent pwd = new Intent(this, MaxOssPwdActivity.class);
            pwd.putExtra("jump", intent);
            jumpTo(pwd, false);
        } else {
            jumpTo(intent, false);
        }
    }
}
