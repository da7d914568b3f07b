package com.welbedex.shinephone.adapter.flow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of a renewal order: a label and its value.
 */
public class FlowOrderDetailAdapter extends BaseQuickAdapter<Map.Entry<String, Object>, BaseViewHolder> {

    public FlowOrderDetailAdapter(List<Map.Entry<String, Object>> data) {
        super(R.layout.item_flow_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String, Object> item) {
        helper.setText(R.id.tvKey, item.getKey());
        // Numbers show in their string form, and a null value shows "null".
        helper.setText(R.id.tvValue, String.valueOf(item.getValue()));
    }
}
