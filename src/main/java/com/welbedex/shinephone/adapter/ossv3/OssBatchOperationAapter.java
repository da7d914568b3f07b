/*
 * Lists batch-operation beans with the base quick adapter, using either a row layout passed in by
 * the caller or, through the one-argument constructor, item_oss_batch_operat.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssBatchOperationBean;

import java.util.List;

public class OssBatchOperationAapter extends BaseQuickAdapter<OssBatchOperationBean, BaseViewHolder> {

    public OssBatchOperationAapter(int layoutResId, @Nullable List<OssBatchOperationBean> data) {
        super(layoutResId, data);
    }

    public OssBatchOperationAapter(@Nullable List<OssBatchOperationBean> data) {
        super(R.layout.item_oss_batch_operat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssBatchOperationBean item) {

    }
}
