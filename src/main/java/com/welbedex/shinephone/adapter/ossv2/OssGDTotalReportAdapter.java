package com.welbedex.shinephone.adapter.ossv2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv2.OssGDTotalReportBean;

import java.util.List;

/**
 * Rows of a service report: a title and an editable content that is written back to its bean;
 * type 1 rows get a taller, multi-line field.
 */
public class OssGDTotalReportAdapter extends BaseQuickAdapter<OssGDTotalReportBean, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows; each row needs the item_oss_gd_total_report
     * layout with tvTitle1 and etContent.
     */
    public OssGDTotalReportAdapter(List<OssGDTotalReportBean> data) {
        super(R.layout.item_oss_gd_total_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OssGDTotalReportBean item) {
        helper.setText(R.id.tvTitle1, item.getTitle());
        EditText etContent = helper.getView(R.id.etContent);
        // The tag holds the watcher of the row this field was last bound to. It is removed first,
        // so the setText below does not write this row's text into that row's bean.
        Object old = etContent.getTag();
        if (old instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) old);
        }
        etContent.setText(item.getContent());
        // This is set on every bind, since a recycled field keeps the min lines of its previous
        // row.
        etContent.setMinLines(item.getType() == 1 ? 3 : 1);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(watcher);
    }
}
