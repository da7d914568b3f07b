/*
 * Binds paged plant records to list rows showing the plant name, today's energy, nominal power and
 * total energy. Each value passes through getText, so a missing value shows a placeholder instead
 * of an empty cell. The row layout is either given by the caller or is the default plant list
 * item.
 */
package com.welbedex.shinephone.adapter.ossv2;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv2.OssPlantManagerBean;

import java.util.List;

public class OssPlantManagerAdapter extends BaseQuickAdapter<OssPlantManagerBean.Pager.Data, BaseViewHolder> {

    public OssPlantManagerAdapter(@LayoutRes int layoutResId, @Nullable List<OssPlantManagerBean.Pager.Data> data) {
        super(layoutResId, data);
    }

    public OssPlantManagerAdapter(@Nullable List<OssPlantManagerBean.Pager.Data> data) {
        super(R.layout.item_ossjk_plant_v3_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantManagerBean.Pager.Data item) {
        helper.setText(R.id.tvPlantName, getText(item.getPlantName()));
        helper.setText(R.id.tvEToday, getText(item.getEtoday()));
        helper.setText(R.id.tvPower, getText(item.getNominal_power()));
        helper.setText(R.id.tvETotal, getText(item.getEtotal()));
    }

    public String getText(String preText) {
        // Null and empty strings both become "---", while any other value, even one made only of
        // spaces, is shown unchanged.
        return TextUtils.isEmpty(preText) ? "---" : preText;
    }
}
