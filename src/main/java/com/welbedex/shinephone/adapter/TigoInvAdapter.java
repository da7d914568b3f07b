/*
 * Single-choice list of inverter serial numbers. pos holds the selected adapter position, and
 * convert checks only the radio button at that position.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoSelectInvBean;

import java.util.List;

public class TigoInvAdapter extends BaseQuickAdapter<TigoSelectInvBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected. setPos does not redraw rows, so the caller must notify the
     * adapter afterwards.
     */
    private int pos = -1;
    public TigoInvAdapter(int layoutResId, @Nullable List<TigoSelectInvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TigoSelectInvBean item) {
        int position = helper.getAdapterPosition();
        RadioButton rbInv = helper.getView(R.id.rbInv);
        helper.setText(R.id.tvInv,item.getInvSn());

        // Both branches set the button, because a recycled holder would otherwise keep the checked
        // state of an earlier row.
        if (position == pos) {
            rbInv.setChecked(true);
        } else {
            rbInv.setChecked(false);
        }
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
