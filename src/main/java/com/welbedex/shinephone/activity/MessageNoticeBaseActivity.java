package com.welbedex.shinephone.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NoticeNewAdapter;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice category's stored notices (by push type), with a header action that clears them.
 * Subclasses give the type and title, and receive their category's sticky push event.
 */
public abstract class MessageNoticeBaseActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    protected NoticeNewAdapter mAdapter;
    /**
     * clean() empties this list and then notifies the adapter, so it must remain the list the
     * adapter shows.
     */
    private List<NoticeExtraBean> mList;

    protected abstract int noticeType();

    protected abstract int titleResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_import);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(titleResId()));
        setHeaderTvTitle(headerView, getString(R.string.message_clean), v -> clean());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new NoticeNewAdapter(R.layout.item_notice_all_act, mList);
        recyclerView.setAdapter(mAdapter);
        // Set before any data arrives, so a category with no stored notices shows the empty
        // layout.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        mAdapter.setOnItemClickListener(this);

        // The same type is used to load and to clear. A null result leaves the list empty.
        List<NoticeExtraBean> notices = RealmUtils.queryNoticesByType(noticeType());
        if (notices != null) {
            mAdapter.replaceData(notices);
        }
        // Registered after the list is filled, so a sticky push event delivered here opens over a
        // ready screen. Every subclass needs a @Subscribe method, because EventBus refuses to
        // register a class that has none.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Opens one notice; by default its title and text in a dialog. */
    protected void showNotice(NoticeExtraBean bean) {
        // A missing bean opens nothing.
        if (bean == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(bean.getTitle())
                .setMessage(bean.getDetails())
                .setPositiveButton(R.string.all_ok, null)
                .show();
    }

    /**
     * Asks for confirmation before deleting the whole category.
     */
    private void clean() {
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setTitle(getString(R.string.温馨提示))
                .setText(getString(R.string.MessagesActivity_delete_msg))
                .setNegative(getString(R.string.all_no), null)
                .setPositive(getString(R.string.all_ok), v -> {
                    // Deletes from storage first and then from the shown list. The success toast
                    // does not check the delete.
                    RealmUtils.deleteNoticesByType(noticeType());
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    toast(R.string.all_success);
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from this screen's own adapter open a notice.
        if (adapter == mAdapter) {
            showNotice(mAdapter.getItem(position));
        }
    }
}
