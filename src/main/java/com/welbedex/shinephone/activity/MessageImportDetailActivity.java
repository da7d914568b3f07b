/*
 * Shows one notice of type code 4 that MessageImportActivity posts as a sticky NoticeExtraBean
 * before starting this screen. The bean is delivered when the activity registers on the default
 * EventBus in onCreate, and the handler fills the title, the text and, when present, an image.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageImportDetailActivity extends DemoBase {
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.ivImg)
    ImageView mIvImg;
    @BindView(R.id.tvContent)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_import_detail);
        ButterKnife.bind(this);
        initView();
        // Registers after ButterKnife.bind, because the stored sticky bean is delivered during
        // registration and the handler writes straight into the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTvTitle.setText(R.string.m重要通知);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventImportBean(@NonNull NoticeExtraBean bean) {
        // Beans of other types are neither shown nor removed, so they stay sticky for other
        // subscribers.
        if (bean.getType() == 4){
            mTvTitle2.setText(bean.getTitle());
            mTvContent.setText(bean.getDetails());
            // When the image string is null or empty, no load is started and mIvImg keeps whatever
            // the layout gives it.
            if (!TextUtils.isEmpty(bean.getImgs())){
                GlideUtils.getInstance().showImageAct(this, bean.getImgs(), mIvImg);
            }
            // Removing the bean stops a later instance of this screen from showing the same notice
            // again.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
