package com.welbedex.shinephone.adapter.v2;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.MapSearchBean;

import java.util.List;

/**
 * Places found by a map search: the address, then district and city.
 */
public class MapSearchAdapter extends BaseQuickAdapter<MapSearchBean, BaseViewHolder> {

    public MapSearchAdapter(@Nullable List<MapSearchBean> data) {
        super(R.layout.item_map_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchBean item) {
        helper.setText(R.id.tvAddress, item.getAddress());
        StringBuilder area = new StringBuilder();
        // Province, city and district are joined by single spaces, and null or empty parts are
        // skipped. For example null, "A", "B" gives "A B", and all empty gives "".
        for (String part : new String[]{item.getProvince(), item.getCity(), item.getDistrict()}) {
            if (part != null && part.length() > 0) {
                if (area.length() > 0) {
                    area.append(' ');
                }
                area.append(part);
            }
        }
        helper.setText(R.id.tvArea, area.toString());
    }
}
