/*
 * Binds each list entry to a row layout chosen by the caller, showing the entry's title and
 * setting the icon from the drawable resource id stored in the entry.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssRightListBean;

import java.util.List;

public class OssRightListAdapter extends BaseQuickAdapter<OssRightListBean, BaseViewHolder> {

    public OssRightListAdapter(int layoutResId, @Nullable List<OssRightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssRightListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // getResIdIcon must return a valid drawable resource id, or setImageResource cannot find
        // the resource.
        helper.setImageResource(R.id.ivIcon, item.getResIdIcon());
    }

}
