package com.welbedex.shinephone.activity;

import android.support.annotation.NonNull;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.eventbus.MessageQuestionBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The support's replies to the user's questions (push type 1).
 */
public class MessageQuestionActivity extends MessageNoticeBaseActivity {

    @Override
    protected int noticeType() {
        // Type 1 is the key both for loading and for clearing this category.
        return 1;
    }

    @Override
    protected int titleResId() {
        return R.string.m客服回复;
    }

    /** An opened push notice of this category: shown at once, then removed. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventQuestionBean(@NonNull MessageQuestionBean eventBean) {
        showNotice(eventBean.getExtraBean());
        // Removed after showing, so the notice does not reopen when the screen is recreated.
        EventBus.getDefault().removeStickyEvent(eventBean);
    }
}
