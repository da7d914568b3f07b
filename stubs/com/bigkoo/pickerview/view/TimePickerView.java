// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view): wheels for the chosen fields of a date and time, starting at the given date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private Calendar mStart;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        mStart = mOptions.date != null ? (Calendar) mOptions.date.clone() : Calendar.getInstance();
        int year = mStart.get(Calendar.YEAR);
        int[] min = {Math.min(START_YEAR, year), 1, 1, 0, 0, 0};
        // Years here are fixed at 1900 to 2100, widened only to reach the start date. The real
        // picker takes them from setRangDate, with the same default.
        int[] max = {Math.max(END_YEAR, year), 12, mStart.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            mWheels[i] = null;
            if (i >= mOptions.type.length || !mOptions.type[i]) {
                continue;
            }
            String label = i < mOptions.labels.length ? mOptions.labels[i] : null;
            NumberPicker wheel = addWheel(row, label);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(mStart.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i >= 3) {
                wheel.setFormatter(v -> String.format(Locale.getDefault(), "%02d", v));
            }
            wheel.setWrapSelectorWheel(mOptions.cyclic);
            mWheels[i] = wheel;
        }
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> updateDays();
        if (mWheels[0] != null) {
            mWheels[0].setOnValueChangedListener(days);
        }
        if (mWheels[1] != null) {
            mWheels[1].setOnValueChangedListener(days);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(chosen().getTime(), v);
        }
    }

    /** The start date with every shown field replaced by its wheel's value. */
    private Calendar chosen() {
        Calendar c = (Calendar) mStart.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            int value = mWheels[i].getValue();
            if (i == 1) {
                value -= 1;
            } else if (i == 2) {
                day = value;
                continue;
            }
            c.set(FIELDS[i], value);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void updateDays() {
        if (mWheels[2] == null) {
            return;
        }
        Calendar c = (Calendar) mStart.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (mWheels[0] != null) {
            c.set(Calendar.YEAR, mWheels[0].getValue());
        }
        if (mWheels[1] != null) {
            c.set(Calendar.MONTH, mWheels[1].getValue() - 1);
        }
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        mWheels[2].setWrapSelectorWheel(mOptions.cyclic);
    }
}
