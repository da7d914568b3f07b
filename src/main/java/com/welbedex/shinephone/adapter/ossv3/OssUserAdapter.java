/*
 * Lists user accounts under sort-letter headers, acting as a SectionIndexer whose section number
 * is each user's sort letter. convert writes the letter and the account name. It keeps the letter
 * header visible only on the first user in the list with that letter, which it finds through a
 * linear scan in getPositionForSection.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssUserBean;

import java.util.List;

public class OssUserAdapter extends BaseQuickAdapter<OssUserBean.Pager.User, BaseViewHolder> implements SectionIndexer {

    /**
     * Keeps the list passed to the constructor.
     */
    private List<OssUserBean.Pager.User> users;

    public OssUserAdapter(@Nullable List<OssUserBean.Pager.User> data) {
        super(R.layout.item_oss_all_user_or_plant, data);
        users = data;
    }

    /**
     * Reads getData() rather than the users field, and matches through indexOf, so it relies on
     * the bean's equals. A null item or empty data gives -1.
     */
    private int getPosition(OssUserBean.Pager.User item) {
        List<OssUserBean.Pager.User> users = getData();
        if (item != null && users != null && !users.isEmpty()) {
            return users.indexOf(item);
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, OssUserBean.Pager.User item) {
        helper.setText(R.id.tvName, String.valueOf(item.getSortLetter()));
        helper.setText(R.id.tvNameValue, item.getAccountName());
        // For users sorted A, A, B at positions 0, 1 and 2, position 1 maps to section A, whose
        // first position is 0. So its header is hidden, while position 2 is the first B and shows
        // its header.
        if (getPositionForSection(getSectionForPosition(getPosition(item))) == getPosition(item)) {
            helper.getView(R.id.tvName).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvName).setVisibility(View.GONE);
        }
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index whose sort letter equals section, or -1 when no user has that
        // letter.
        for (int i = 0; i < getItemCount(); i++) {
            OssUserBean.Pager.User bean = getItem(i);
            int sortLetter = bean.getSortLetter();
            if (sortLetter == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        OssUserBean.Pager.User bean = getItem(i);
        return bean.getSortLetter();
    }
}
