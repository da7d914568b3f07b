/*
 * Binds PanelBean rows that show the panel id, the optimizer id and the COM address, plus a mark
 * chosen by the type given at construction: a checked radio button from isCheck, or a selected
 * icon shown from isConfig.
 */
package com.welbedex.shinephone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.MyUtils;
import com.qfdqc.views.seattable.PanelBean;

import java.util.List;

public class TigoToolAdapter extends BaseQuickAdapter<PanelBean, BaseViewHolder> {

    /**
     * Chooses the marker: 1 drives a RadioButton, 2 drives the selected icon; any other value
     * binds only the two text lines.
     */
    private int type = 1;

    public TigoToolAdapter(int layoutResId, @Nullable List<PanelBean> data, int type) {
        super(layoutResId, data);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PanelBean item) {
        // For panel "A1" with optimizer "O7" the line reads "A1 | O7".
        helper.setText(R.id.tvPanel, item.getPanelId() + " | " + item.getOptimezerId());
        helper.setText(R.id.tvSn, "COM-- " + item.getComAddr());

        switch (type) {
            case 1:
                RadioButton rbPanel = helper.getView(R.id.rbPanel);
                rbPanel.setChecked(item.isCheck());
                break;
            case 2:
                View ivSelect = helper.getView(R.id.ivSelect);
                if (item.isConfig()) {
                    MyUtils.showAllView(ivSelect);
                } else {
                    // INVISIBLE keeps the icon's space so unconfigured rows stay aligned with
                    // configured ones.
                    MyUtils.hideAllView(View.INVISIBLE, ivSelect);
                }
                break;
        }

    }
}
