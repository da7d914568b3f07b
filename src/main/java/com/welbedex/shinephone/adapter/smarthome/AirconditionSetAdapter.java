/*
 * Shows air conditioner setting options, each with a name, an icon and a check mark visible while
 * the bean's select flag is set. setSelected moves that flag to one position and redraws.
 */
package com.welbedex.shinephone.adapter.smarthome;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.smarthome.AirconditionCwbean;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;

public class AirconditionSetAdapter extends BaseQuickAdapter<AirconditionCwbean, BaseViewHolder> {

    private int selectPos = -1;

    public AirconditionSetAdapter(int layoutResId, @Nullable List<AirconditionCwbean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AirconditionCwbean item) {
        AutofitTextViewThree tvCold = (AutofitTextViewThree) helper.getView(R.id.tvCold);
        tvCold.setText(item.getName());
        tvCold.setMaxLines(1);
        helper.setImageResource(R.id.ivIcon, item.getRes());
        if (item.isSelectBean()) {
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setVisible(R.id.iv_selected, false);
        }
    }

    public void setSelected(int pos) {
        // selectPos remembers the last chosen index so only that bean needs clearing; -1 means
        // none has been chosen yet.
        if (selectPos != -1) {
            ((AirconditionCwbean) getData().get(selectPos)).setSelectBean(false);
        }

        AirconditionCwbean airconditionCwbean2 = (AirconditionCwbean) this.getData().get(pos);
        if (airconditionCwbean2 != null) {
            airconditionCwbean2.setSelectBean(true);
        }

        // Stored after flagging so the next call clears this position; the full refresh redraws
        // both the old and the new row.
        selectPos = pos;
        notifyDataSetChanged();
    }
}
