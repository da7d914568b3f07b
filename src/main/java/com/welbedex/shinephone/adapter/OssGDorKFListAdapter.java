package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

/**
 * Work orders (type 2, drawn by OssGDListAdapter) and customer questions (any other type) in one
 * list.
 */
public class OssGDorKFListAdapter extends MultiItemTypeAdapter<OssGDQuestionListBean> {

    public OssGDorKFListAdapter(Context context, List<OssGDQuestionListBean> datas) {
        super(context, datas);
        // The delegate below takes every type except 2, so OssGDListAdapter's delegate must take
        // type 2 for each row to match exactly one delegate.
        addItemViewDelegate(new OssGDListAdapter(context));
        addItemViewDelegate(new ItemViewDelegate<OssGDQuestionListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_oss_kfgd_list;
            }

            @Override
            public boolean isForViewType(OssGDQuestionListBean item, int position) {
                return item.getType() != 2;
            }

            @Override
            public void convert(ViewHolder holder, OssGDQuestionListBean item, int position) {
                holder.setText(R.id.textView2, item.getTitle());
                holder.setText(R.id.textView5, item.getLastTime());
                holder.setText(R.id.textView4, item.getContent());
                // Every question row gets the same icon. The status is shown as its number.
                holder.setImageResource(R.id.ivIcon, R.drawable.circle_ossgd_wait);
                holder.setText(R.id.tvStatus, String.valueOf(item.getStatus()));
            }
        });
    }

    /**
     * Replaces the rows when isClear is true, else appends; the list given to the constructor is
     * changed in place.
     */
    public void addAll(List<OssGDQuestionListBean> list, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        // A null list with isClear true just empties the rows.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
}
