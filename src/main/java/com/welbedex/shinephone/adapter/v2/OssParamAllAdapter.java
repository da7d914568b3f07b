package com.welbedex.shinephone.adapter.v2;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.OssParamBean;

import java.util.List;

/**
 * Columns not shown yet; tapping one moves it to the shown list.
 */
public class OssParamAllAdapter extends BaseQuickAdapter<OssParamBean, BaseViewHolder> {

    public OssParamAllAdapter(@Nullable List<OssParamBean> data) {
        super(R.layout.item_oss_param_act, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssParamBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getTitle());
        // Background and text colour are set on every bind, so a recycled row drops the look of
        // the row it showed before. Both column lists share one layout.
        tvTitle.setBackgroundResource(R.drawable.bg_gray_stroke);
        if (item.isSelect()) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.headerView));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.content_bg_white));
        }
    }
}
