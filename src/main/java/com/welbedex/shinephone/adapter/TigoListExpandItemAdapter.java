/*
 * Binds one SeatBean panel cell in the horizontal strip of a string row, showing its label as the
 * power text, dimming the panel image by the bean's alpha and showing a border only on the
 * selected panel.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.MyUtils;
import com.qfdqc.views.seattable.SeatBean;

import java.util.List;

public class TigoListExpandItemAdapter extends BaseQuickAdapter<SeatBean, BaseViewHolder> {

    public TigoListExpandItemAdapter(int layoutResId, @Nullable List<SeatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ivPanel);
        View vBorder = helper.getView(R.id.vBorder);

        helper.setText(R.id.tvPower, String.valueOf(item.getLabel()));
        imageView.setAlpha(item.getAlpha());

        // INVISIBLE keeps the border's space, so cells keep the same size whether or not they are
        // selected.
        if (item.isSelect()) {
            MyUtils.showAllView(vBorder);
        } else {
            MyUtils.hideAllView(View.INVISIBLE, vBorder);
        }
    }
}
