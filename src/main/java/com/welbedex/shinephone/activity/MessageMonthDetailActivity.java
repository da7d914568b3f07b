package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Position;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One monthly report notice, handed over as a sticky NoticeExtraBean of type 0.
 */
public class MessageMonthDetailActivity extends DemoBase {
    private TextView mTvTitle2;
    private TextView mTvContent;
    private ImageView mIvImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the import detail layout and looks its views up directly, not through a binding.
        setContentView(R.layout.activity_message_import_detail);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m报表));
        mTvTitle2 = findViewById(R.id.tvTitle2);
        mTvContent = findViewById(R.id.tvContent);
        mIvImg = findViewById(R.id.ivImg);
        // Registered last because a waiting sticky bean is delivered during register, and the
        // handler needs the views found above.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy so the bus stops holding a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /** Beans of other types stay sticky for their own screen. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMonthBean(@NonNull NoticeExtraBean bean) {
        if (bean.getType() == 0) {
            mTvTitle2.setText(bean.getTitle());
            mTvContent.setText(bean.getDetails());
            // With no image path nothing is loaded, and mIvImg keeps what the layout gives it.
            if (!TextUtils.isEmpty(bean.getImgs())) {
                GlideUtils.getInstance().showImageAct(this, bean.getImgs(), mIvImg);
            }
            // The bean is removed only once shown, so a bean of another type is never consumed
            // here.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }
}
