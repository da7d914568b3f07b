package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeListBean;

import java.util.List;

/**
 * The notice centre's categories: an icon and a title per row.
 */
public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> {

    /**
     * The layout must hold ivIcon and tvTitle. Both are set on every bind, so recycled rows never
     * keep another row's icon.
     */
    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean item) {
        helper.setImageResource(R.id.ivIcon, item.getDrawableResId());
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
