/*
 * Binds each plant group to a row layout chosen by the caller, filling one text view with the
 * group's name followed by its id in parentheses.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssPlantGroupBean;

import java.util.List;

public class OssPlantGroupAdapter extends BaseQuickAdapter<OssPlantGroupBean, BaseViewHolder> {

    public OssPlantGroupAdapter(int layoutResId, @Nullable List<OssPlantGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantGroupBean item) {
        // For example, name "North" with id 12 shows "North(12)". The %d needs an integer value
        // from getId, or String.format throws.
        helper.setText(R.id.tvItemServer, String.format("%s(%d)", item.getName(), item.getId()));
    }
}
