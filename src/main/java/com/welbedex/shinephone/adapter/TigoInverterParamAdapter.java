package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoInverterParamBean;

import java.util.List;

/**
 * 逆变器参数：一行一个名称和内容
 */
public class TigoInverterParamAdapter extends BaseQuickAdapter<TigoInverterParamBean, BaseViewHolder> {
    public TigoInverterParamAdapter(int layoutResId, @Nullable List<TigoInverterParamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TigoInverterParamBean item) {
        // The layout must hold tvTitle and tvContent. Both are set on every bind, since holders
        // are recycled.
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
