/*
 * Binds each ServerRightListBean to a row that shows its title and, when the bean carries a
 * nonzero drawable id, its icon.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerRightListBean;

import java.util.List;

public class RightListAdapter extends BaseQuickAdapter<ServerRightListBean, BaseViewHolder> {
    public RightListAdapter(int layoutResId, @Nullable List<ServerRightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerRightListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Zero means no icon, so the image is left alone, and a recycled row keeps the icon it had
        // before.
        if (item.getResIdIcon() != 0) {
            helper.setImageResource(R.id.ivIcon, item.getResIdIcon());
        }
    }
}
