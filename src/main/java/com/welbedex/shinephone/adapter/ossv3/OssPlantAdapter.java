/*
 * Lists plants grouped under sort letters and shows a letter header only on the first plant of
 * each group. The SectionIndexer methods use each plant's sort letter value itself as the section
 * index and scan the adapter's current data. The list must therefore be ordered by letter for each
 * group to stay together.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssPlantBean;

import java.util.List;

public class OssPlantAdapter extends BaseQuickAdapter<OssPlantBean.Plant, BaseViewHolder> implements SectionIndexer {
    private List<OssPlantBean.Plant> plants;

    /**
     * Linear indexOf on the adapter's current data list; gives -1 for a null item or an empty or
     * null list.
     */
    private int getPosition(OssPlantBean.Plant item) {
        List<OssPlantBean.Plant> plants = getData();
        if (item != null && plants != null && !plants.isEmpty()) {
            return plants.indexOf(item);
        } else {
            return -1;
        }
    }

    public OssPlantAdapter(@Nullable List<OssPlantBean.Plant> data) {
        super(R.layout.item_oss_all_user_or_plant, data);
        this.plants = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OssPlantBean.Plant item) {
        helper.setText(R.id.tvName, String.valueOf(item.getSortLetter()));
        helper.setText(R.id.tvNameValue, item.getPlantName());
        // The header is visible only when this item is the first one with its letter. For example,
        // letters A, A, B give headers at positions 0 and 2, while position 1 maps to section A,
        // whose first position is 0, so its header hides. Each bind scans the whole list more than
        // once.
        if (getPositionForSection(getSectionForPosition(getPosition(item))) == getPosition(item)) {
            helper.getView(R.id.tvName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvName).setVisibility(View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first position whose sort letter equals section, or -1 when none does.
        for (int i = 0; i < getItemCount(); i++) {
            OssPlantBean.Plant bean = getItem(i);
            int sort = bean.getSortLetter();

            if (sort == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        OssPlantBean.Plant bean = getItem(position);
        int index = bean.getSortLetter();
        return index;
    }
}
