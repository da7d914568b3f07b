/*
 * Binds a two-level expandable list in which each top-level row shows one TigoInverterBean and
 * each second-level row shows one TigoStringBean. Top-level rows show the alias and the power for
 * one time key, and tapping a row expands or collapses its string children. Each string row hosts
 * a horizontal nested list of SeatBean panels through TigoListExpandItemAdapter. Selecting a panel
 * in any nested list goes through the shared preBean field, which clears the old highlight, sets
 * the new one, redraws the whole outer list and reports the panel to the OnLayoutListener.
 */
package com.welbedex.shinephone.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.tigo.TigoInverterBean;
import com.welbedex.shinephone.bean.tigo.TigoStringBean;
import com.welbedex.shinephone.listener.OnLayoutListener;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.qfdqc.views.seattable.PanelBean;
import com.qfdqc.views.seattable.SeatBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TigoListExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type keys returned by the beans; only levels 0 and 1 get a layout in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    private OnLayoutListener mListener;
    /**
     * Last panel passed to the listener; it is shared by every nested panel list, so one highlight
     * is cleared across all of them.
     */
    private SeatBean preBean;

    /**
     * Formats the current clock time as a fallback key into a bean's dataMap when the bean has no
     * time of its own.
     */
    private SimpleDateFormat sdf;

    public TigoListExpandAdapter(List<MultiItemEntity> data, OnLayoutListener listener) {
        super(data);

        this.mListener = listener;

        //一级和二级
        addItemType(TYPE_LEVEL_0, R.layout.item_tigo_listexpand_lv1);
        addItemType(TYPE_LEVEL_1, R.layout.item_tigo_listexpand_lv2);

        try {
            sdf = new SimpleDateFormat("HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TigoInverterBean lv0 = (TigoInverterBean) item;

                View line0 = holder.getView(R.id.lineVDown);
                // Hides the downward connector when the position check matches or the bean is
                // already marked last; the flag is written back here and never cleared, so later
                // rebinds keep the line hidden.
                if (getItemCount() == holder.getAdapterPosition() + getHeaderLayoutCount() || lv0.isLast()) {
                    MyUtils.hideAllView(View.INVISIBLE, line0);
                    lv0.setLast(true);
                } else {
                    MyUtils.showAllView(line0);
                }

                holder.setText(R.id.tvTitle, lv0.getAlias());

                try {
                    String time = lv0.getTime();
                    // The fallback key needs an exact match, so at 14:05:09 the lookup is
                    // "14:05:09" and only a map entry for that second shows a value.
                    if (time == null) {
                        time = sdf.format(new Date());
                    }
                    Map<String, PanelBean.DataBean> dataMap = lv0.getDataMap();
                    // A missing map or missing key shows "0" rather than leaving the text from a
                    // recycled row.
                    if (dataMap != null && dataMap.containsKey(time)) {
                        holder.setText(R.id.tvContent, String.valueOf(dataMap.get(time).getPower()));
                    } else {
                        holder.setText(R.id.tvContent, "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final ImageView expand = (ImageView) holder.getView(R.id.ivExpand);
                // Expanded inverters show the close icon and collapsed ones the open icon.
                if (lv0.isExpand()) {
                    GlideUtils.getInstance().showImageContext(mContext, R.drawable.tigo_close,
                            R.drawable.tigo_close, R.drawable.tigo_close, expand);
                } else {
                    GlideUtils.getInstance().showImageContext(mContext, R.drawable.tigo_open,
                            R.drawable.tigo_open, R.drawable.tigo_open, expand);
                }
                holder.itemView.setOnClickListener(v -> {
                    List<TigoStringBean> strings = lv0.getSubItems();

                    // The position is read at click time because the position at bind time can be
                    // out of date after earlier expands or collapses.
                    int pos = holder.getAdapterPosition();

                    // When the last inverter expands, all its strings are marked last so their
                    // vertical connectors hide instead of leading to a row that does not exist.
                    if (lv0.isLast() && !lv0.isExpanded()) {
                        for (TigoStringBean string : strings) {
                            string.setLast(true);
                        }
                        lv0.setExpand(true);
                        expand(pos);
                    } else {
                        if (lv0.isExpanded()) {
                            lv0.setExpand(false);
                            collapse(pos);
                        } else {
                            lv0.setExpand(true);
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                TigoStringBean lv1 = (TigoStringBean) item;

                View lineV2Down = holder.getView(R.id.lineV2Down);
                View lineVTop = holder.getView(R.id.lineVTop);
                View lineVDown = holder.getView(R.id.lineVDown);
                // Uses the same position check as level 0 to hide the lower connector on the final
                // row.
                if (getItemCount() == holder.getAdapterPosition() + getHeaderLayoutCount()) {
                    MyUtils.hideAllView(View.INVISIBLE, lineV2Down);
                } else {
                    MyUtils.showAllView(lineV2Down);
                }
                // The last flag is set by the parent's click handler before it expands, so the
                // strings of the last inverter draw without connectors.
                if (lv1.isLast()) {
                    MyUtils.hideAllView(View.INVISIBLE, lineVTop, lineVDown);
                } else {
                    MyUtils.showAllView(lineVTop, lineVDown);
                }

                holder.setText(R.id.tvTitle, lv1.getAlias());

                try {
                    String time = lv1.getTime();
                    if (time == null) {
                        time = sdf.format(new Date());
                    }
                    Map<String, PanelBean.DataBean> dataMap = lv1.getDataMap();
                    if (dataMap != null && dataMap.containsKey(time)) {
                        // Overwrites the plain alias from above only when power data exists for
                        // the key, for example "alias 35.2"; otherwise the title stays as the
                        // alias alone.
                        holder.setText(R.id.tvTitle, lv1.getAlias() + " " + dataMap.get(time).getPower());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                View lineV2Down3 = holder.getView(R.id.lineVDown);
                RecyclerView rvString = (RecyclerView) holder.getView(R.id.rvString);
                // A new layout manager and item adapter are created on every bind, and the adapter
                // is stored on the bean so other code can refresh that string's panels.
                rvString.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                TigoListExpandItemAdapter itemAdapter = new TigoListExpandItemAdapter(R.layout.item_tigo_listexpand_lv3, lv1.getSubItems());
                rvString.setAdapter(itemAdapter);
                lv1.setChildAdapter(itemAdapter);

                // Only a non-null panel changes selection; the outer notifyDataSetChanged rebinds
                // every string row, which rebuilds the nested lists so the border moves.
                itemAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    TigoListExpandItemAdapter mAdapter = (TigoListExpandItemAdapter) adapter;
                    SeatBean bean = mAdapter.getItem(pos);

                    if (bean != null) {
                        if (preBean != null) {
                            preBean.setSelect(false);
                        }
                        bean.setSelect(true);
                        notifyDataSetChanged();

                        if (mListener != null) {
                            mListener.select(bean);

                            // preBean is recorded only inside the listener branch, so it changes
                            // only when a listener is set.
                            preBean = bean;
                        }
                    }
                });

                // Diagnostic logging of this string row's position and its parent's position.
                int pos1 = holder.getAdapterPosition();
                Log.d(TAG, "Level 1 parent pos: " + getParentPositionInAll(pos1));
                Log.d(TAG, "Level 1 item pos: " + pos1);
                Log.d(TAG, "Level 1 itemCount: " + getItemCount());
                break;
            case TYPE_LEVEL_2:
                SeatBean lv2 = (SeatBean) item;

                holder.setText(R.id.tvTitle, lv2.getLabel());

                View lineV2Down2 = holder.getView(R.id.lineVDown);

                break;
        }
    }

    /**
     * Lets callers read or reset the remembered selection, for example before loading new data.
     */
    public SeatBean getPreBean() {
        return preBean;
    }

    public void setPreBean(SeatBean preBean) {
        this.preBean = preBean;
    }

    /**
     * Panel lookup held only for callers; nothing in this adapter reads or fills it.
     */
    Map<String, SeatBean> allPanel = new HashMap<>();

    public Map<String, SeatBean> getAllPanel() {
        return allPanel;
    }

    public void setAllPanel(Map<String, SeatBean> allPanel) {
        this.allPanel = allPanel;
    }
}
