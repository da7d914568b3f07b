/*
 * Shows a fixed menu of notice categories and opens the matching message screen when a row is
 * tapped. The rows are built from two index-aligned arrays of icons and titles, and the row
 * position chosen in onItemClick must follow that same order.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NoticeListAdapter;
import com.welbedex.shinephone.bean.NoticeListBean;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<NoticeListBean> mList;
    private NoticeListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mIvLeft.setImageResource(R.drawable.back);
        mTvTitle.setText(R.string.fragment4_message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new NoticeListAdapter(R.layout.item_notice_list_act, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The rows are filled before the click listener is attached; no data is loaded from
        // storage, since the list is built only from resources.
        initData();
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Icons and titles are paired by index, so both arrays must keep the same length and
        // order, and that order also has to match the positions in onItemClick.
        int[] drawableResIds = {
                R.drawable.notice_month_excel,
                R.drawable.notice_question,
                R.drawable.notice_warning,
                R.drawable.notice_system,
                R.drawable.notice_update
        };
        String[] titles = {
                getString(R.string.m报表),
                getString(R.string.m客服回复),
                getString(R.string.m设备告警),
                getString(R.string.m重要通知),
                getString(R.string.mApp版本更新)
        };
        List<NoticeListBean> newList = new ArrayList<>();
        int len = drawableResIds.length;
        // Because the update entry is last, lowering len drops exactly that row; for example, the
        // count goes from 5 to 4 rows, and position 4 can then never be clicked.
        if ("com.welbedex.shinephones".equals(getPackageName())){ // 该包名不显示最后一项（App版本更新）
            len--;
        }
        for (int i = 0; i < len; i++) {
            NoticeListBean bean = new NoticeListBean();
            bean.setDrawableResId(drawableResIds[i]);
            bean.setTitle(titles[i]);
            newList.add(bean);
        }
        mAdapter.replaceData(newList);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }

    /**
     * Maps the row position to a screen: 0 to month, 1 to question, 2 to warning, 3 to the type-4
     * notice list from MessageImportActivity, 4 to update.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapter){
            // Stays null for any position outside 0 to 4, so such a click starts nothing.
            Class clazz = null;
            switch (position){
                default:
                    break;
                case 0:
                    clazz = MessageMonthActivity.class;
                    break;
                case 1:
                    clazz = MessageQuestionActivity.class;
                    break;
                case 2:
                    clazz = MessageWarmActivity.class;
                    break;
                case 3:
                    clazz = MessageImportActivity.class;
                    break;
                case 4:
                    clazz = MessageUpdateActivity.class;
                    break;
            }
            if (clazz != null){
                jumpTo(clazz, false);
            }
        }
    }
}
