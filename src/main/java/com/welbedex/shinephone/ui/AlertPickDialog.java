package com.welbedex.shinephone.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welbedex.shinephone.R;

import java.util.Arrays;

/**
 * Wheel dialogs: one value from a list, or an hour and a minute.
 */
public class AlertPickDialog {

    public interface AlertPickCallBack {
        void confirm(String value);

        void cancel();
    }

    public interface TimePickCallBack {
        void selectTime(String hour, String minute);

        void cancel();
    }

    public static void showSinglePickDialog(Activity act, String title, final String[] items, String current,
                                            final AlertPickCallBack callBack) {
        // The picker's value is an index into items, so the chosen text is items[value].
        final NumberPicker picker = picker(act, items, current);
        new AlertDialog.Builder(act)
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(R.string.all_ok, (d, w) -> callBack.confirm(items[picker.getValue()]))
                .setNegativeButton(R.string.all_no, (d, w) -> callBack.cancel())
                .setOnCancelListener(d -> callBack.cancel())
                .show();
    }

    public static void showTimePickerDialog(Activity act, final String[] hours, String hour, final String[] minutes,
                                            String minute, final TimePickCallBack callBack) {
        LinearLayout layout = new LinearLayout(act);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker hourPicker = picker(act, hours, hour);
        final NumberPicker minutePicker = picker(act, minutes, minute);
        TextView colon = new TextView(act);
        colon.setText(":");
        layout.addView(hourPicker);
        layout.addView(colon);
        layout.addView(minutePicker);
        // Hour and minute are passed back as the displayed strings, not as numbers.
        new AlertDialog.Builder(act)
                .setTitle(R.string.m596选择时间)
                .setView(layout)
                .setPositiveButton(R.string.all_ok, (d, w) ->
                        callBack.selectTime(hours[hourPicker.getValue()], minutes[minutePicker.getValue()]))
                .setNegativeButton(R.string.all_no, (d, w) -> callBack.cancel())
                .setOnCancelListener(d -> callBack.cancel())
                .show();
    }

    /** A wheel over items, at current if it is one of them. */
    private static NumberPicker picker(Activity act, String[] items, String current) {
        NumberPicker picker = new NumberPicker(act);
        picker.setMinValue(0);
        // items must not be empty. An empty array makes the max −1, which NumberPicker rejects.
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        // No wrapping: the first and last items do not join.
        picker.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so the value can't be typed and no
        // keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int index = Arrays.asList(items).indexOf(current);
        // A current value that is null or not among items starts the wheel at the first item.
        picker.setValue(Math.max(index, 0));
        return picker;
    }
}
