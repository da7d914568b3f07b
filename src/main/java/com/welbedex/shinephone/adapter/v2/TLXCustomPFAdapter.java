package com.welbedex.shinephone.adapter.v2;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.v2.TLXCusPFBean;

import java.util.List;

/**
 * One point of the custom PF curve a row: its title and two fields, the load percentage and the
 * power factor, whose text is written back into the row's bean as it is typed.
 */
public class TLXCustomPFAdapter extends BaseQuickAdapter<TLXCusPFBean, BaseViewHolder> {

    public TLXCustomPFAdapter(int layoutResId, @Nullable List<TLXCusPFBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TLXCusPFBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Both fields go through bindEdit, and the method references write into this row's bean.
        bindEdit(helper.getView(R.id.etPowerPer), item.getPowerPer(), item::setPowerPer);
        bindEdit(helper.getView(R.id.etPowerPoint), item.getPowerPoint(), item::setPowerPoint);
    }

    private interface Setter {
        void set(String value);
    }

    /** The old row's watcher is removed first, so a recycled field does not write into it. */
    private void bindEdit(EditText et, String value, final Setter setter) {
        // One tag key serves both fields, since each view keeps its own tags; it only has to be a
        // valid id.
        Object old = et.getTag(R.id.etPowerPer);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set before the new watcher is added, so binding a row does not write back
        // into its bean.
        et.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values are stored trimmed, so " 50 " is kept as "50".
                setter.set(s.toString().trim());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.etPowerPer, watcher);
    }
}
