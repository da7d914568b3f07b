/*
 * Binds one error history row from a MaxErrorBean, showing its numeric code, a description chosen
 * from one of two MaxUtil lookups by code range, and the time that MaxUtil builds from the same
 * bean.
 */
package com.welbedex.shinephone.adapter.max;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.max.MaxErrorBean;
import com.welbedex.shinephone.util.max.MaxUtil;

import java.util.List;

public class MaxErrorHisAdapter extends BaseQuickAdapter<MaxErrorBean, BaseViewHolder> {
    public MaxErrorHisAdapter(@LayoutRes int layoutResId, @Nullable List<MaxErrorBean> data) {
        super(layoutResId, data);
    }

    public MaxErrorHisAdapter(@Nullable List<MaxErrorBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaxErrorBean item) {
        // Concatenating with an empty string turns the int into text, so it is not taken as a
        // string resource id.
        helper.setText(R.id.tvErrCode, item.getErrCode() + "");

        String errStr;
        int code = item.getErrCode();
        // Codes below 200 use the older lookup and codes from 200 up use the newer one, so 150
        // goes to getErrContentByCode and 205 to getErrContentByCodeNew.
        if (code < 200) {
            errStr = MaxUtil.getErrContentByCode(mContext, code);
        } else {
            errStr = MaxUtil.getErrContentByCodeNew(mContext, code);
        }

        helper.setText(R.id.tvErrContent, errStr);

        String time = MaxUtil.getMaxErrTimeByErrBean(item);
        helper.setText(R.id.tvTime, time);
    }
}
