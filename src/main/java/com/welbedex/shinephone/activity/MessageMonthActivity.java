package com.welbedex.shinephone.activity;

import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.eventbus.MessageMonthBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Monthly report notices (push type 0 without a plant name); each opens in MessageMonthDetailActivity.
 */
public class MessageMonthActivity extends MessageNoticeBaseActivity {

    @Override
    protected int noticeType() {
        // Monthly reports are stored under 0. Alarms that share the push type are kept apart under
        // 1000 by MessageWarmActivity.
        return 0;
    }

    @Override
    protected int titleResId() {
        return R.string.m报表;
    }

    /** An opened push notice of this category: shown at once, then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMonthBean(@NonNull MessageMonthBean eventBean) {
        showNotice(eventBean.getExtraBean());
        // Removed after showing, so a recreated screen does not open it again.
        EventBus.getDefault().removeStickyEvent(eventBean);
    }

    /** Hands the notice to the detail screen as a sticky event, since it registers only once created. */
    @Override
    protected void showNotice(NoticeExtraBean bean) {
        if (bean == null) {
            return;
        }
        // The detail screen consumes only type 0 beans and removes them itself.
        EventBus.getDefault().postSticky(bean);
        jumpTo(MessageMonthDetailActivity.class, false);
    }
}
