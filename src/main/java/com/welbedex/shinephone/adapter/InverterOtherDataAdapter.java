/*
 * Shows extra inverter data as key/value rows, one map per row. The row count is capped as in
 * InverterDataAdapter, but the threshold is six.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;
import java.util.Map;

public class InverterOtherDataAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int mItemCount = 6;
    private int dataCount;
    public InverterOtherDataAdapter(int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
        // Calls data.size(), so passing a null list throws despite the @Nullable mark.
        dataCount = data.size();
    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView tvKey = (TextView) helper.getView(R.id.tvKey);
        TextView tvValue = (TextView) helper.getView(R.id.tvValue);
        // Each map is meant to hold one entry. If it holds several, each pass overwrites both
        // views, so the row shows the last entry in the map's iteration order.
        for (Map.Entry<String, String> itemMap : item.entrySet()) {
            tvKey.setText(itemMap.getKey());
            tvValue.setText(item.get(itemMap.getKey()));
        }

    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // With more than six entries, mItemCount rows show (six by default); otherwise every entry
        // shows.
        return (getData().size() > 6) ? mItemCount : super.getItemCount();
    }
}
