/*
 * Shows a three-level expandable tree: inverters at level 0, their strings at level 1, and panels
 * as SeatBean rows at level 2. The view type of each holder decides which bean class an item is
 * cast to. Tapping a level 0 or level 1 row toggles expansion through the base adapter's expand
 * and collapse methods. Level 2 rows only reflect the clicked state stored in their bean. preBean
 * is kept for callers.
 */
package com.welbedex.shinephone.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoInverterBean;
import com.welbedex.shinephone.bean.tigo.TigoStringBean;
import com.welbedex.shinephone.util.MyUtils;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.util.List;

public class TigoChartExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match the type each MultiItemEntity reports. A mismatch makes the cast in
     * convert throw ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * These five fields are filled on the first bind. The emptiness of invNote acts as the single
     * flag for all of them.
     */
    private String invNote = "";
    private String strNote = "";
    private String panelNote = "";

    private int normalColor;
    private int clickColor;

    public TigoChartExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_tigo_chartexpand_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_tigo_chartexpand_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_tigo_chartexpand_lv2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        if (TextUtils.isEmpty(invNote)) {
            invNote = mContext.getString(R.string.all_interver);
            strNote = mContext.getString(R.string.m组串);
            panelNote = mContext.getString(R.string.m面板2);
            normalColor = ContextCompat.getColor(mContext, R.color.title_bg_white);
            clickColor = ContextCompat.getColor(mContext, R.color.headerView);
        }
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TigoInverterBean lv0 = (TigoInverterBean) item;
                holder.setText(R.id.tvTitle, String.format("%s %s", invNote, lv0.getAlias()));
                // The listener is replaced on every bind. It reads the adapter position when the
                // click happens, because expanding or collapsing rows above shifts positions after
                // binding.
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    Log.d(TAG, "Level 0 item pos: " + pos);
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final TigoStringBean lv1 = (TigoStringBean) item;
                holder.setText(R.id.tvTitle, String.format("%s %s", strNote, lv1.getAlias()));
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (lv1.isExpanded()) {
                        // Level 1 rows pass false as the second argument, unlike the one-argument
                        // calls used for inverters.
                        collapse(pos, false);
                    } else {
                        expand(pos, false);
                    }
                });
                break;
            case TYPE_LEVEL_2:
                SeatBean lv2 = (SeatBean) item;
                TextView tvLable = holder.getView(R.id.tvTitle);
                View ivDir = holder.getView(R.id.ivDir);
                // A clicked panel gets the highlight colour and the direction marker. Otherwise
                // the marker becomes INVISIBLE, so the label keeps the same place in both states.
                if (lv2.isClick()) {
                    tvLable.setTextColor(clickColor);
                    MyUtils.showAllView(ivDir);
                } else {
                    tvLable.setTextColor(normalColor);
                    MyUtils.hideAllView(View.INVISIBLE, ivDir);
                }
                holder.setText(R.id.tvTitle, String.format("%s %s", panelNote, lv2.getLabel()));
                break;
        }
    }

    /**
     * Nothing in this class reads it. It only holds a panel for whoever set it.
     */
    private PanelBean preBean;

    public PanelBean getPreBean() {
        return preBean;
    }

    public void setPreBean(PanelBean preBean) {
        this.preBean = preBean;
    }
}
