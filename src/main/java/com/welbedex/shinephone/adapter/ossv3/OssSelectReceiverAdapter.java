/*
 * Lists engineers grouped under sort-letter headers, acting as a SectionIndexer whose section
 * number is each item's sort letter. convert writes the letter and a display name. It then shows
 * the header only when the item is the first in the list with that letter. That first position
 * comes from chaining getPosition, getSectionForPosition and the linear scan in
 * getPositionForSection.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;

import java.util.List;

public class OssSelectReceiverAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> implements SectionIndexer {
    public OssSelectReceiverAdapter(@Nullable List<OssEngineerBean> data) {
        super(R.layout.item_oss_all_user_or_plant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        helper.setText(R.id.tvName, String.valueOf(item.getSortLetter()));
        String name;

        // Engineer type 2 shows the company name alone; any other type shows "name(jobId)", e.g.
        // "Ann(1034)".
        if (item.getEngineerType() == 2) {
            name = item.getCompanyName();
        } else {
            name = String.format("%s(%s)", item.getName(), item.getJobId());
        }
        helper.setText(R.id.tvNameValue, name);

        // show the letter header only on the first item of its section
        if (getPositionForSection(getSectionForPosition(getPosition(item))) == getPosition(item)) {
            helper.getView(R.id.tvName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvName).setVisibility(View.GONE);
        }

    }

    /**
     * Finds the item by indexOf, so matching follows the bean's equals. A null item or empty data
     * gives -1. Each call is a linear search, and convert makes two of them per bind.
     */
    private int getPosition(OssEngineerBean item) {
        if (item != null && mData != null && !mData.isEmpty()) {
            return mData.indexOf(item);
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top, so it returns the first index whose sort letter equals sectionIndex,
        // or -1 when none does.
        for (int i = 0; i < getItemCount(); i++) {
            OssEngineerBean bean = getItem(i);
            if(bean == null) return -1;
            int sortLetter = bean.getSortLetter();
            if (sortLetter == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        OssEngineerBean item = getItem(position);
        return item.getSortLetter();
    }
}
