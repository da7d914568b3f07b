/*
 * Shows each engineer bean as one line of text in tvEngineer, built from the name followed by the
 * job id in parentheses.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;

import java.util.List;

public class OssEngineerAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> {

    public OssEngineerAdapter(int layoutResId, @Nullable List<OssEngineerBean> data) {
        super(layoutResId, data);
    }

    public OssEngineerAdapter(@Nullable List<OssEngineerBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        // For name "A" and job id "12" this gives "A(12)", and a null value is formatted as the
        // text null.
        helper.setText(R.id.tvEngineer, String.format("%s(%s)", item.getName(), item.getJobId()));
    }
}
