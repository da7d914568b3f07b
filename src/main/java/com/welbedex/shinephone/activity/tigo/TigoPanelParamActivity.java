/*
 * Shows a list of titled parameter rows in a RecyclerView. onCreate binds the views and creates an
 * adapter over an initially empty list. It then calls setData with the title array and no values,
 * so each row gets a generated placeholder as its content. The back button closes the screen.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInverterParamAdapter;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;

import java.util.ArrayList;
import java.util.List;

public class TigoPanelParamActivity extends DemoBase {

    @BindView(R.id.tvName)
    AutoFitTextViewTwo mTvName;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private TigoInverterParamAdapter mAdapter;
    private List<TigoInverterParamBean> mList;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_panel_param);
        ButterKnife.bind(this);

        mTvTitle.setText(R.string.m逆变器参数);

        // Four row titles; their count decides how many rows setData builds.
        titles = new String[]{"序列号","名称","制造商","型号"};
        mList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TigoInverterParamAdapter(R.layout.item_tigo_inverterparam,mList);
        mRecycleView.setAdapter(mAdapter);

        setData(titles,null);
    }

    /**
     * Builds one bean per title and swaps them into the adapter in a single replaceData call. When
     * contents is given, it must hold at least titles.length entries, or indexing throws.
     */
    private void setData(String[] titles,String[] contents){
        List<TigoInverterParamBean> newList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TigoInverterParamBean bean = new TigoInverterParamBean();
            bean.setTitle(titles[i]);
            if(contents != null){
                bean.setContent(contents[i]);
            }else {
                // Placeholder used when no values are passed: the first row (i = 0) gets content1
                // and the fourth (i = 3) gets content4.
                bean.setContent("content"+(i+1));
            }
            newList.add(bean);
        }
        mAdapter.replaceData(newList);
    }




    /**
     * A handler with no parameters is accepted here; pressing ivLeft just finishes the activity.
     */
    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
