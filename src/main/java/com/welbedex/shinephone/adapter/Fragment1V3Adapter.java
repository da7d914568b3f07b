/*
 * Extends the V2 home list adapter so that it keeps only the first mShowNum items unless show-all
 * is set. The limit is applied only when data comes in through replaceData. Changing showNum or
 * showAll therefore takes effect on the next replaceData call.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.NonNull;

import com.welbedex.shinephone.adapter.v2.Fragment1V2Adapter;
import com.welbedex.shinephone.bean.v2.Fragment1ListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Fragment1V3Adapter extends Fragment1V2Adapter {

    private int mShowNum = 3;
    private boolean isShowAll = false;

    public int getShowNum() {
        return mShowNum;
    }

    public void setShowNum(int showNum) {
        mShowNum = showNum;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }


    public Fragment1V3Adapter(List<Fragment1ListBean> data) {
        super(data);
    }

    @Override
    public void replaceData(@NonNull Collection<? extends Fragment1ListBean> data) {
        // The list is cut only when the input is an ArrayList longer than the limit; other
        // collection types pass through whole. Example: 5 items with a limit of 3 keep items 0 to
        // 2. The sublist is copied so that the adapter does not hold a view backed by the caller's
        // list.
        if (!isShowAll() && data.size() > mShowNum && data instanceof ArrayList) {
            super.replaceData(new ArrayList<>(((ArrayList<Fragment1ListBean>) data).subList(0, mShowNum)));
        } else {
            super.replaceData(data);
        }
    }
}
