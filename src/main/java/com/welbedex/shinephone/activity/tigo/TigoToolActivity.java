/*
 * Lets the user pick panels for the next configuration step. A sticky EventBus event carrying a
 * list of SeatBean objects is delivered while onCreate registers. onCreate then shows every bean
 * that has a non-empty getOptimezerId() and a comAddr other than 1000, pre-checked. Tapping a row
 * toggles its check mark. The next button collects the checked items, clears their config flag,
 * posts them as a sticky event and opens TigoToolConfigActivity, or shows a toast if nothing is
 * checked.
 */
package com.welbedex.shinephone.activity.tigo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.TigoToolAdapter;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 面板分配
 */
public class TigoToolActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private TigoToolAdapter mTigoToolAdapter;
    private List<PanelBean> mList;

    /**
     * Set only by onEventBean. It stays null if no sticky List is pending, in which case the list
     * on screen stays empty.
     */
    private List<SeatBean> mPanelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tigo_tool);
        ButterKnife.bind(this);
        // Must come before the mPanelList check. Registering on the main thread delivers a pending
        // sticky event to onEventBean synchronously, and that is how mPanelList gets its value in
        // time.
        EventBus.getDefault().register(this);
        mTvTitle.setText(R.string.m625选择优化器);
        mTvRight.setText(R.string.下一步);
        mList = new ArrayList<>();
        mTigoToolAdapter = new TigoToolAdapter(R.layout.item_tigo_tool_config_select, mList, 1);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mTigoToolAdapter);

        mTigoToolAdapter.setOnItemClickListener(this);

        // Beans are added as they are, so checking them here also changes the objects held in the
        // posted list.
        if (mPanelList != null && mPanelList.size() > 0) {
            List<PanelBean> list = new ArrayList<>();
            int size = mPanelList.size();
            for (int i = 0; i < size; i++) {
                SeatBean bean = mPanelList.get(i);
                if (!TextUtils.isEmpty(bean.getOptimezerId())) {
                    //已选的物块
                    if (bean.getComAddr() != 1000) {
                        bean.setCheck(true);
                        list.add(bean);
                    }

                }
            }
            // With no matching bean, the adapter keeps its empty initial list.
            if (list.size() > 0) {
                mTigoToolAdapter.replaceData(list);
            }

        }
    }

    /**
     * Stores the list for onCreate. It is read only there, so events arriving after onCreate do
     * not change what is shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBean(List<SeatBean> listBean) {
        if (listBean != null) {
            mPanelList = listBean;
        } else {
            mPanelList = new ArrayList<>();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the activity be released. Any sticky event remains held by EventBus
        // after this.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles only the tapped row's flag, then redraws the whole list to show the change.
        if (adapter == mTigoToolAdapter) {
            PanelBean item = mTigoToolAdapter.getItem(position);
            if (item != null) {
                item.setCheck(!item.isCheck());
                mTigoToolAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Walks every adapter row by index and keeps only the checked ones, clearing each
                // one's config flag before handing it on.
                List<PanelBean> list = new ArrayList<>();
                int size = mTigoToolAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    PanelBean item = mTigoToolAdapter.getItem(i);
                    if (item != null && item.isCheck()) {
                        item.setConfig(false);
                        list.add(item);
                    }
                }
                // The next screen opens only when at least one panel is checked.
                if (list.size() > 0) {
                    //跳转到配置界面
                    EventBus.getDefault().postSticky(list);
                    // Posting sticky keeps the list available to TigoToolConfigActivity when it
                    // registers after starting.
                    jumpTo(TigoToolConfigActivity.class, false);
                } else {
                    toast(R.string.m选择面板);
                }
                break;
        }
    }
}
