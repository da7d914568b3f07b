package com.welbedex.shinephone.adapter.flow;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.flow.FlowMainBean;

import java.util.List;

/**
 * Dataloggers of a data-plan renewal, each with a check box that selects it.
 */
public class FlowMainAdapter extends BaseQuickAdapter<FlowMainBean, BaseViewHolder> {

    public FlowMainAdapter(int layoutResId, List<FlowMainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FlowMainBean item) {
        helper.setText(R.id.tvDatalogSn, item.getDatalogSn());
        CheckBox cbCheck = helper.getView(R.id.cbCheck);
        // The box takes its state from the bean on every bind, so a recycled box shows this row's
        // selection.
        cbCheck.setChecked(item.isCheck());
        // A click listener rather than a checked-change listener is used, so the setChecked above
        // never writes into this bean or another row's bean.
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(((CheckBox) v).isChecked());
            }
        });
    }
}
