package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.EnergyDetial4Adapter;
import com.welbedex.shinephone.bean.EnergyDetialBean;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two energy series side by side as a table (PV generation and consumption by default): one row
 * per point of "list1", with the time and both values. dateType 0 is a day, whose x is the minute
 * of the day; otherwise x is the day, month or year number.
 */
public class EnergyDetial2Activity extends DemoBase {

    @BindView(R.id.tvPart2Param1)
    AutoFitTextView mTvPart2Param1;
    @BindView(R.id.tvPart2Param2)
    AutoFitTextView mTvPart2Param2;

    private int dateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_detial2);
        ButterKnife.bind(this);
        View headerView = findViewById(R.id.headerView);
        setHeaderTitle(headerView, getString(R.string.fragment2_title));
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A missing extra falls back to 0, so the screen shows a day with clock-time rows and the
        // m4 time header.
        dateType = bundle.getInt("dateType", 0);
        ((TextView) findViewById(R.id.tvTime)).setText(dateType == 0 ? R.string.m4 : R.string.m6);
        int[] names = getDefaultNames();
        String name1 = bundle.getString("name1");
        String name2 = bundle.getString("name2");
        mTvPart2Param1.setText(TextUtils.isEmpty(name1) ? getString(names[0]) : name1);
        mTvPart2Param2.setText(TextUtils.isEmpty(name2) ? getString(names[1]) : name2);

        // list1 sets the row count. When list2 is shorter, the extra rows get an empty second
        // value. When list2 is longer, its extra points are dropped. Points are paired by
        // position, not by x.
        List<Entry> list1 = bundle.getParcelableArrayList("list1");
        List<Entry> list2 = bundle.getParcelableArrayList("list2");
        List<EnergyDetialBean> rows = new ArrayList<>();
        if (list1 != null) {
            for (int i = 0; i < list1.size(); i++) {
                EnergyDetialBean bean = new EnergyDetialBean();
                bean.setTime(formatTime(list1.get(i).getX()));
                // Values are rounded to two decimals before display.
                bean.setValue1(String.valueOf(Arith.round(list1.get(i).getY(), 2)));
                if (list2 != null && i < list2.size()) {
                    bean.setValue2(String.valueOf(Arith.round(list2.get(i).getY(), 2)));
                } else {
                    bean.setValue2("");
                }
                rows.add(bean);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new EnergyDetial4Adapter(R.layout.item_energy_detial4, rows));
    }

    /**
     * The column names used when the caller gives none.
     */
    protected int[] getDefaultNames() {
        return new int[]{R.string.photovoltaic_generatingcapacity, R.string.m369总用电量};
    }

    private String formatTime(float x) {
        if (dateType == 0) {
            int minutes = (int) x;
            // x is the minute of the day, with any fraction cut off. For example, 605.7 gives 605,
            // shown as "10:05". The % 24 wraps 1440 back to "00:00".
            return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60 % 24, minutes % 60);
        }
        // Day, month or year numbers come as whole floats, so 12.0 is shown as "12".
        return String.valueOf((int) x);
    }

    /**
     * clazz lets EnergyDetial3Activity reuse the same extras. A null or empty name falls back to
     * getDefaultNames().
     */
    public static void jumpAct(Activity activity, Class<? extends EnergyDetial2Activity> clazz, int dateType,
                               String name1, String name2, ArrayList<Entry> list1, ArrayList<Entry> list2) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("dateType", dateType);
        intent.putExtra("name1", name1);
        intent.putExtra("name2", name2);
        intent.putParcelableArrayListExtra("list1", list1);
        intent.putParcelableArrayListExtra("list2", list2);
        activity.startActivity(intent);
    }
}
