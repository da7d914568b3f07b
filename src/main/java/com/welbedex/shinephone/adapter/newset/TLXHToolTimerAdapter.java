package com.welbedex.shinephone.adapter.newset;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TLXHChargePriorityBean;
import com.welbedex.shinephone.listener.MyOnCheckedChangeListener;

import java.util.List;

/**
 * Rows of the TLX-H charge/discharge priority periods: number, period, mode and switch labels, and
 * a check box that selects the row to send. The activity, when it is a MyOnCheckedChangeListener,
 * is told the index of the row checked.
 */
public class TLXHToolTimerAdapter extends BaseQuickAdapter<TLXHChargePriorityBean, BaseViewHolder> {
    private final MyOnCheckedChangeListener mListener;
    /** The checked row, -1 for none. */
    private int mPos = -1;

    public TLXHToolTimerAdapter(int layoutResId, @Nullable List<TLXHChargePriorityBean> data, Activity act) {
        super(layoutResId, data);
        // Any other activity gets no callback; the checked row is still tracked in mPos.
        mListener = act instanceof MyOnCheckedChangeListener ? (MyOnCheckedChangeListener) act : null;
    }

    /**
     * Only affects rows bound afterwards; a notify call is needed to redraw the boxes.
     */
    public void setPos(int pos) {
        mPos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, TLXHChargePriorityBean item) {
        // The first equal item's index is used, so every row needs a distinct bean to get its own
        // position.
        final int position = getData().indexOf(item);
        helper.setText(R.id.tvTimeNum, String.valueOf(item.getTimeNum()));
        helper.setText(R.id.tvTimer, item.getTimePeriod());
        helper.setText(R.id.tvEnablea, item.getIsEnableA());
        helper.setText(R.id.tvEnableb, item.getIsEnableB());
        // Taps on these three labels go to the adapter's child click listener, not to the check
        // box.
        helper.addOnClickListener(R.id.tvTimer, R.id.tvEnablea, R.id.tvEnableb);

        CheckBox cbTimer = helper.getView(R.id.cbTimer);
        // The listener is dropped while the recycled box takes this row's state.
        cbTimer.setOnCheckedChangeListener(null);
        // Only the row at mPos is shown checked.
        cbTimer.setChecked(position == mPos);
        cbTimer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking does nothing, so mPos keeps the last row checked.
            if (isChecked) {
                mPos = position;
                if (mListener != null) {
                    mListener.index(position);
                }
            }
        });
    }
}
