/*
 * Binds one map per PV input row: the "pv" label plus formatted current, voltage and power.
 * getItemCount shows only mItemCount rows once there are more than three entries. This lets a
 * caller collapse or expand the list through setItemCount.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.AppUtils;

import java.util.List;
import java.util.Map;

public class InverterDataAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private int mItemCount = 3;
    private int dataCount;

    public InverterDataAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
        // The constructor reads data.size(), so a null list throws here.
        dataCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {

        // Each key is read with toString(), so every map needs non-null pv, current, volt and watt
        // entries. An empty string skips that setText, and the recycled view then keeps its
        // previous text.
        helper.setText(R.id.textView_data1, item.get("pv").toString());
        String current = item.get("current").toString();
        String volt = item.get("volt").toString();
        String watt = item.get("watt").toString();
        if (!TextUtils.isEmpty(current)) {
            helper.setText(R.id.textView_data2, AppUtils.getFormat(current));
        }
        if (!TextUtils.isEmpty(volt)) {
            helper.setText(R.id.textView_data3, AppUtils.getFormat(volt));
        }
        if (!TextUtils.isEmpty(watt)) {
            helper.setText(R.id.textView_data4, AppUtils.getFormat(watt));
        }


    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // With 10 entries and the default of 3, three rows show; after setItemCount(10), all ten
        // show. With three or fewer entries the real count is used, whatever mItemCount is.
        return (getData().size() > 3) ? mItemCount : super.getItemCount();
    }
}
