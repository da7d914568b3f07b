package com.welbedex.shinephone.activity;

import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageWarmBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Device alarm notices (push type 0 with a plant name, stored as 1000).
 */
public class MessageWarmActivity extends MessageNoticeBaseActivity {

    @Override
    protected int noticeType() {
        // Stored as 1000 rather than push type 0, which keeps alarms apart from monthly reports.
        return 1000;
    }

    @Override
    protected int titleResId() {
        return R.string.m设备告警;
    }

    /** An opened push notice of this category: shown at once, then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventWarmBean(@NonNull MessageWarmBean eventBean) {
        showNotice(eventBean.getExtraBean());
        // Removed after showing, so the alarm is not shown twice.
        EventBus.getDefault().removeStickyEvent(eventBean);
    }
}
