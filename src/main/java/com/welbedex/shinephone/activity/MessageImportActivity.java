/*
 * Shows the stored notices of type code 4 in a list and opens a detail screen for one of them. On
 * creation the list is built, then filled from RealmUtils, and only then is the activity
 * registered on the default EventBus. A notice reaches the detail screen either by a tap on a row
 * or by a sticky MessageImportBean event; both paths post the notice as a sticky event and then
 * start MessageImportDetailActivity, which picks it up. The right title button asks for
 * confirmation and then deletes all stored notices of that type.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NoticeNewAdapter;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.eventbus.MessageImportBean;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageImportActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<NoticeExtraBean> mList;
    private NoticeNewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_import);
        ButterKnife.bind(this);
        // Must run before refresh, because refresh writes into mAdapter, which is created here.
        initRecyclerView();
        refresh();
        // Registration comes last; a MessageImportBean posted sticky before this activity existed
        // is delivered during this call and can open the detail screen right away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The sticky event is removed after use, so a later registration of this or another subscriber
     * does not reopen the same notice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventImportBean(@NonNull MessageImportBean eventBean) {
        jumpDetail(eventBean.getExtraBean());
        EventBus.getDefault().removeStickyEvent(eventBean);
    }

    private void jumpDetail(@NonNull NoticeExtraBean bean) {
        // Posted before the detail activity starts, so it is already stored when that activity
        // registers and its sticky subscriber receives it.
        EventBus.getDefault().postSticky(bean);
        jumpTo(MessageImportDetailActivity.class, false);
    }

    private void refresh() {
        // The progress dialog brackets a synchronous database query on the main thread, so it is
        // dismissed before the result is applied.
        Mydialog.Show(this);
        List<NoticeExtraBean> months = RealmUtils.queryNoticesByType(4);
        Mydialog.Dismiss();
        // A null result leaves the adapter untouched, so the list keeps showing the empty view set
        // in initRecyclerView.
        if (months != null) {
            mAdapter.replaceData(months);
        }
    }

    private void initRecyclerView() {
        mTvTitle.setText(R.string.m重要通知);
        mTvRight.setText(R.string.message_clean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new NoticeNewAdapter(R.layout.item_notice_all_act, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout is inflated into the RecyclerView's parent and is shown whenever the
        // adapter holds no rows.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setTitle(getString(R.string.温馨提示))
                        .setText(getString(R.string.MessagesActivity_delete_msg))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v->{
                            // Deletes the stored notices with type code 4, the same code refresh
                            // loads, then empties the list and redraws the screen.
                            RealmUtils.deleteNoticesByType(4);
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            toast(R.string.all_success);
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks reported by any other adapter; only rows of this list open the detail
        // screen.
        if (mAdapter == adapter){
            jumpDetail(mAdapter.getItem(position));
        }
    }
}
