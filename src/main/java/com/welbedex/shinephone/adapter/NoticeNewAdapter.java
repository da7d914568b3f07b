package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;

import java.util.List;

/**
 * Stored notices of one category: title, plant name (alarms only) and text.
 */
public class NoticeNewAdapter extends BaseQuickAdapter<NoticeExtraBean, BaseViewHolder> {

    public NoticeNewAdapter(int layoutResId, @Nullable List<NoticeExtraBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeExtraBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getDetails());
        String plantName = item.getPlantName();
        helper.setText(R.id.tvPlantName, plantName);
        // Visibility is set on every bind because holders are recycled. A null or empty plant name
        // hides the view.
        helper.setVisible(R.id.tvPlantName, !TextUtils.isEmpty(plantName));
    }
}
