package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Log of a type-3 storage unit (extra "id"): its events, newest first (time and description),
 * or the empty view when it has none.
 */
public class SacolarRizhiActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.listView1)
    ListView listview;
    @BindView(R.id.emptyView)
    ImageView emptyView;
    private String id;
    private List<Map<String, String>> mList = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sacolar_rizhi);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        setHeaderImage(headerView, -1, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.storage_log));
        // These keys must match the ones put into each row in refresh, or the rows show blank.
        mAdapter = new SimpleAdapter(this, mList, android.R.layout.simple_list_item_2,
                new String[]{"occurTime", "description"}, new int[]{android.R.id.text1, android.R.id.text2});
        listview.setAdapter(mAdapter);
        // The empty view also shows until the first reply fills the list.
        listview.setEmptyView(emptyView);
        refresh();
    }

    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postDeviceEventByDeviceType(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Only the first page of events is requested.
                params.put("toPageNum", "1");
                params.put("deviceSn", id);
                params.put("deviceType", "1");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Rows are replaced only on result 1. Any other reply, or one without "obj" or
                    // "eventList" (which throws and is caught below), leaves the rows already
                    // shown.
                    if (obj.optInt("result") == 1) {
                        JSONArray events = obj.getJSONObject("obj").getJSONArray("eventList");
                        mList.clear();
                        for (int i = 0; i < events.length(); i++) {
                            JSONObject event = events.getJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            // optString gives "" for a missing field, so such an event still gets
                            // a row.
                            map.put("occurTime", event.optString("occurTime"));
                            map.put("description", event.optString("description"));
                            mList.add(map);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
            }
        });
    }
}
