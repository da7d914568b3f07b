package com.welbedex.shinephone.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.max.Arith;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import java.util.List;
import java.util.Locale;

/**
 * One row per point of the first series: its time, then the value of every series at that index.
 * type 1 is a line chart (on a day, x is the minute of the day); any other type and date type
 * show x as a whole number (day of month, month, year).
 */
public class EnergyDetialAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<List<? extends Entry>> mDataList;
    private int mType;
    private String mDateType;

    public EnergyDetialAdapter(Activity activity, List<List<? extends Entry>> dataList, int type, String dateType) {
        mActivity = activity;
        mDataList = dataList;
        mType = type;
        mDateType = dateType;
    }

    @Override
    public int getCount() {
        // The row count comes from the first series alone. Other series get blank cells where they
        // are shorter and lose points where they are longer.
        if (mDataList == null || mDataList.isEmpty() || mDataList.get(0) == null) {
            return 0;
        }
        return mDataList.get(0).size();
    }

    @Override
    public Entry getItem(int position) {
        // Only reached for positions below getCount(), so the first series exists here.
        return mDataList.get(0).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null) {
            row = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.item_energy_detial, parent, false);
            // One time cell plus one cell per series; 3 series give 4 cells. Recycled rows keep
            // their cells, so the number of series must not change while this adapter is used.
            for (int i = 0; i <= mDataList.size(); i++) {
                row.addView(newCell());
            }
        } else {
            row = (LinearLayout) convertView;
        }
        ((AutofitTextViewThree) row.getChildAt(0)).setText(formatTime(getItem(position).getX()));
        for (int i = 0; i < mDataList.size(); i++) {
            List<? extends Entry> series = mDataList.get(i);
            String value = "";
            // A null series, or one shorter than the first, shows an empty cell.
            if (series != null && position < series.size()) {
                value = String.valueOf(Arith.round(series.get(position).getY(), 2));
            }
            ((AutofitTextViewThree) row.getChildAt(i + 1)).setText(value);
        }
        return row;
    }

    private AutofitTextViewThree newCell() {
        AutofitTextViewThree textView = new AutofitTextViewThree(mActivity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.xa8));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.xa24));
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.title_1));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private String formatTime(float x) {
        // On a day's line chart x is minutes. For example, 605 gives "10:05", and 1500 wraps to
        // "01:00".
        if (mType == 1 && "0".equals(mDateType)) {
            int minutes = (int) x;
            return String.format(Locale.getDefault(), "%02d:%02d", minutes / 60 % 24, minutes % 60);
        }
        // Truncates, so 12.9 shows "12".
        return String.valueOf((int) x);
    }
}
