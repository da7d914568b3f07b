package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoInvAdapter;
import com.welbedex.shinephone.bean.tigo.TigoSelectInvBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.qfdqc.views.seattable.SeatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场配置：先选逆变器，再选它下面的面板
 */
public class TigoInvActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private TigoInvAdapter mAdapter;
    private List<SeatBean> mPanelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_inv);
        ButterKnife.bind(this);
        // Register before building the list. A sticky event is handed over during register(), so
        // mPanelList is filled by the time it is read below.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m选择逆变器);
        mTvRight.setText(R.string.下一步);
        // The TreeSet drops duplicate serial numbers and sorts them, so each inverter is listed
        // once, in ascending order. Panels with no serial number are skipped. With no list posted,
        // the screen starts empty.
        TreeSet<String> sns = new TreeSet<>();
        if (mPanelList != null) {
            for (SeatBean bean : mPanelList) {
                if (bean.getDeviceSn() != null) {
                    sns.add(bean.getDeviceSn());
                }
            }
        }
        List<TigoSelectInvBean> list = new ArrayList<>();
        for (String sn : sns) {
            TigoSelectInvBean bean = new TigoSelectInvBean();
            bean.setInvSn(sn);
            list.add(bean);
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TigoInvAdapter(R.layout.item_tigo_inv, list);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 面板列表只取进入时的那一个，之后发出的列表（选中的面板）不再替换它
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<SeatBean> list) {
        // The list posted from onViewClicked also reaches this subscriber, since this activity is
        // still registered.
        if (mPanelList == null && list != null) {
            mPanelList = list;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setPos(position);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // A negative position means no inverter has been picked yet.
                int pos = mAdapter.getPos();
                if (pos < 0) {
                    toast(R.string.m选择逆变器);
                    return;
                }
                String sn = mAdapter.getItem(pos).getInvSn();
                List<SeatBean> list = new ArrayList<>();
                for (SeatBean bean : mPanelList) {
                    if (sn.equals(bean.getDeviceSn())) {
                        list.add(bean);
                    }
                }
                // It is posted sticky so TigoToolActivity receives it when it registers, even
                // though it starts afterwards.
                EventBus.getDefault().postSticky(list);
                jumpTo(TigoToolActivity.class, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register() in onCreate. Without it the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
