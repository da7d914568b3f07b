/*
 * Renders selectable parameter titles on a gray-stroked background, colored headerView when the
 * bean is selected and content_bg_white otherwise. Selection is stored in the bean. A change to
 * isSelect only shows once the row is bound again.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerParamBean;

import java.util.List;

public class ServerParamAllAdapter extends BaseQuickAdapter<ServerParamBean, BaseViewHolder> {
    public ServerParamAllAdapter(@LayoutRes int layoutResId, @Nullable List<ServerParamBean> data) {
        super(layoutResId, data);
    }

    public ServerParamAllAdapter(@Nullable List<ServerParamBean> data) {
        // Defaults to the item_oss_param_act layout when no layout id is given.
        super(R.layout.item_oss_param_act, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerParamBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getTitle());
        // The background and the text color are set on every bind, so a recycled view never keeps
        // another item's styling.
        tvTitle.setBackgroundResource(R.drawable.bg_gray_stroke);
        if (item.isSelect()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.headerView));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        }
    }
}
