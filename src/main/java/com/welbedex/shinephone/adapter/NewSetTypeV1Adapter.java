/*
 * Fills a single-layout list where each NewSetTypeBeanV1 contributes only its title, shown in
 * tvDatalogSet; no other bean fields are read.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NewSetTypeBeanV1;

import java.util.List;

public class NewSetTypeV1Adapter extends BaseQuickAdapter<NewSetTypeBeanV1, BaseViewHolder> {


    public NewSetTypeV1Adapter(int layoutResId, @Nullable List<NewSetTypeBeanV1> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSetTypeBeanV1 item) {
        helper.setText(R.id.tvDatalogSet, item.getTitle());
    }
}
