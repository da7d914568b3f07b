package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.StorageSp5kDeticalAdapter;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All parameters of a storage unit, from the extras StorageDetailActivity.showParams puts: the
 * unit's identity in the rows above, its live values in the list.
 */
public class StorageSkDeviceDataActivity extends DemoBase {

    @BindView(R.id.textView2)
    TextView tv2;
    @BindView(R.id.textView4)
    TextView tv4;
    @BindView(R.id.textView6)
    TextView tv6;
    @BindView(R.id.textView8)
    TextView tv8;
    @BindView(R.id.textView10)
    TextView tv10;
    @BindView(R.id.textView12)
    TextView tv12;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private StorageSp5kDeticalAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_sk_device_data);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, an empty bundle keeps the reads below from throwing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every value comes from a string extra; the units are appended to the raw text as
        // received.
        setHeaderTitle(headerView, bundle.getString("alias"));
        tv2.setText(bundle.getString("serialNum"));
        tv4.setText(bundle.getString("StorageType"));
        tv6.setText(bundle.getString("datalogSn"));
        tv8.setText(bundle.getString("fwVersion"));
        tv10.setText(bundle.getString("modelText"));
        tv12.setText(bundle.getString("normalPower") + "W");

        // names and values are parallel arrays of equal length, and entry i of each forms one grid
        // cell.
        String[] names = {getString(R.string.storage_percent), getString(R.string.m162电池的电压),
                getString(R.string.m市电电压), getString(R.string.m有功功率), getString(R.string.storage_apparent_power)};
        String[] values = {bundle.getString("capacity") + "%", bundle.getString("vBat") + "V",
                bundle.getString("vac") + "V", bundle.getString("activePower") + "W",
                bundle.getString("apparentPower") + "VA"};
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Each cell is a map with the keys "name" and "value".
            Map<String, String> map = new HashMap<>();
            map.put("name", names[i]);
            map.put("value", values[i]);
            list.add(map);
        }
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new StorageSp5kDeticalAdapter(this, R.layout.item_storage_sp5k_detical, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addAll(list, true);
    }
}
