/*
 * Shows a table of chart series passed in through the launching Intent. onCreate binds views, sets
 * a header with a back button, reads the extras, builds one header column per legend and hands the
 * series to EnergyDetialAdapter for a ListView. The steps share mLends and dataList and must keep
 * this order. initString needs the bound llLends and the received legends, and initView sizes its
 * fallback data from mLends after initString has added a title entry to it.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.EnergyDetialAdapter;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.ArrayList;
import java.util.List;

public class EnergyDetialActivity extends DoActivity {

    /**
     * One series per received legend, in legend order. An entry is null when its "listN" key is
     * absent from the extras.
     */
    private List<List<? extends Entry>> dataList;
    private int type = 1;
    private String dateType;
    private ArrayList<String> mLends;
    @BindView(R.id.ll_lends)
    LinearLayout llLends;

    @BindView(R.id.tvName1)
    AutoFitTextView mTvName1;
    @BindView(R.id.tvName2)
    AutoFitTextView mTvName2;
    @BindView(R.id.tvName3)
    AutoFitTextView mTvName3;
    @BindView(R.id.tvName4)
    AutoFitTextView mTvName4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_detial);
        ButterKnife.bind(this);
        initHeaderView();
        getData();
        initString();
        initView();
    }

    /**
     * Reads "type" (default 1), "dateType" (default "0") and the "lends" legend list. For legend i
     * it reads key "list" + (i+1), so two legends read "list1" and "list2". With no extras at all,
     * the fields keep their initial values and dataList stays null.
     */
    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            dataList = new ArrayList<>();
            dateType = bundle.getString("dateType", "0");
            mLends = bundle.getStringArrayList("lends");

            if (mLends != null) {
                for (int i = 0; i < mLends.size(); i++) {
                    ArrayList<? extends Entry> list = bundle.getParcelableArrayList("list" + (i + 1));
                    dataList.add(list);
                }
            }
        }
    }

    private void initString() {

        llLends.removeAllViews();
        if (mLends == null) {
            mLends = new ArrayList<>();
        }
        // The column title is inserted at index 0 of mLends itself, so the list holds one more
        // entry than there are series. With no legends received, the list starts empty.
        mLends.add(0, getString(R.string.m4));
        // Each column has width 0 and weight 1.0, so the row is split evenly: the title plus two
        // legends gives each label a third. Text starts at the xa24 size, stays on one line and
        // may shrink down to xa8.
        for (int i = 0; i < mLends.size(); i++) {
            AutofitTextViewThree textView = new AutofitTextViewThree(this);
            int width = 0;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            int tdimen = getResources().getDimensionPixelSize(R.dimen.xa24);

            int mindimen = getResources().getDimensionPixelSize(R.dimen.xa8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height, 1.0f);
            textView.setLayoutParams(lp);
            textView.setLines(1);
            textView.setMaxLines(1);
            textView.setText(mLends.get(i));
            textView.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, mindimen);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tdimen);
            textView.setTextColor(ContextCompat.getColor(this, R.color.btn_top_detical));
            textView.setGravity(Gravity.CENTER);
            llLends.addView(textView);
        }
    }

    private void initHeaderView() {
        View handerView = findViewById(R.id.headerView);
        setHeaderTitle(handerView, getString(R.string.fragment2_title));
        setHeaderImage(handerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.lvData);
        // This is the fallback when nothing was received. It adds one empty series per mLends
        // entry, and mLends now counts the title too, so a launch without extras yields one empty
        // series.
        if (dataList == null || dataList.size() == 0){
            dataList = new ArrayList<>();
            for (int i = 0; i < mLends.size(); i++) {
                dataList.add(new ArrayList<Entry>());
            }
        }
        EnergyDetialAdapter adapter = new EnergyDetialAdapter(this, dataList, type, dateType);
        listView.setAdapter(adapter);
    }

}
