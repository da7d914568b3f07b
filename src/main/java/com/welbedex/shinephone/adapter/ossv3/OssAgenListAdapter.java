package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;

/**
 * Installer list of a drop-down, one "company(code)" text per row.
 */
public class OssAgenListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout is passed in, but it must contain tvItemServer, which each row writes its text
     * into.
     */
    public OssAgenListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvItemServer, item);
    }
}
