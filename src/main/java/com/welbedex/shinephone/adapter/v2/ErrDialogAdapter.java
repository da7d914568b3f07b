package com.welbedex.shinephone.adapter.v2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TipViewBean;

import java.util.List;

/**
 * One row per set-up tip of the plant: type 1 the rated power, type 2 the location.
 */
public class ErrDialogAdapter extends BaseQuickAdapter<TipViewBean, BaseViewHolder> {

    public ErrDialogAdapter(List<TipViewBean> data) {
        super(R.layout.item_err_dialog, data);
    }

    /** The text of a tip type. */
    public static int getTipResId(int type) {
        return type == 1 ? R.string.m555您填写的电站设计功率与逆变器的功率偏差较大 : R.string.m554您尚未填写位置信息;
    }

    @Override
    protected void convert(BaseViewHolder helper, TipViewBean item) {
        helper.setText(R.id.tvContent, getTipResId(item.getType()));
    }
}
