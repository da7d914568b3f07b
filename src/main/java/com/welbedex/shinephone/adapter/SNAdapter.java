package com.welbedex.shinephone.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbedex.shinephone.R;

import java.util.List;

/**
 * One line of text per item (serial numbers, time zones) for the pick-lists in popups.
 */
public class SNAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<String> mList;

    /**
     * The list is kept, not copied. Later changes to it show after notifyDataSetChanged().
     */
    public SNAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Its text is set again below every time.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_sn, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvSn)).setText(getItem(position));
        return convertView;
    }
}
