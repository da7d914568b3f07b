/*
 * Binds a ServerParamBean the same way as ServerParamAllAdapter. The title goes into an
 * AutofitTextViewThree over the oss_selector_bg_device_normal background, limited to one line. The
 * text color again shows whether the bean is selected.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerParamBean;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

public class ServerParamNowAdapter extends BaseQuickAdapter<ServerParamBean, BaseViewHolder> {
    public ServerParamNowAdapter(@LayoutRes int layoutResId, @Nullable List<ServerParamBean> data) {
        super(layoutResId, data);
    }

    public ServerParamNowAdapter(@Nullable List<ServerParamBean> data) {
        super(R.layout.item_oss_param_act, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerParamBean item) {
        // The generic getView casts to AutofitTextViewThree, so the tvTitle view in the layout
        // must be that type or the bind throws ClassCastException.
        AutofitTextViewThree tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getTitle());
        tvTitle.setBackgroundResource(R.drawable.oss_selector_bg_device_normal);
        if (item.isSelect()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.headerView));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        }
        // Set on every bind after the text, so each title stays on a single line in recycled rows
        // too.
        tvTitle.setMaxLines(1);
    }
}
