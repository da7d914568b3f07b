package com.welbedex.shinephone.activity;

import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageUpdateBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App update notices (push type 5).
 */
public class MessageUpdateActivity extends MessageNoticeBaseActivity {

    @Override
    protected int noticeType() {
        // Type 5 is the key both for loading and for clearing this category.
        return 5;
    }

    @Override
    protected int titleResId() {
        return R.string.mApp版本更新;
    }

    /** An opened push notice of this category: shown at once, then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventUpdateBean(@NonNull MessageUpdateBean eventBean) {
        showNotice(eventBean.getExtraBean());
        // Removed after showing, so a recreated screen does not show it again.
        EventBus.getDefault().removeStickyEvent(eventBean);
    }
}
