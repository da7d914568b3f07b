/*
 * A DatePickerDialog whose title shows only the year. It opens on the given year and month with
 * the day fixed at 3. After show(), it finds the dialog's DatePicker through a depth-first search
 * of the window's view tree and hides two of the picker's inner field views.
 */
package com.welbedex.shinephone.tool;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public class YPickerDialog extends DatePickerDialog {

    public YPickerDialog(Context context,
                         OnDateSetListener callBack, int year, int monthOfYear) {
        // The day of month is passed as 3, and the default title is then replaced with just the
        // year.
        super(context, callBack, year, monthOfYear, 3);

        setTitle("" + year);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Keeps the title in step with the year as the selection changes; month and day never
        // appear in it.
        setTitle(year + "");
    }

    @Override
    public void show() {
        // The hiding runs after super.show() because the dialog builds its decor view and the
        // picker's children when it is first shown.
        super.show();

        // ================屏蔽掉该段代码部分，将会显示选择日期的部分================
        DatePicker dp = findDatePicker((ViewGroup) this.getWindow()
                .getDecorView());
        if (dp != null) {
            try {
                // Build.VERSION.SDK holds the API level as a string. Above 13 the field views sit
                // two levels below the picker, otherwise one level; in both cases the children at
                // index 1 and 2 are hidden and index 0 stays visible. The catches cover layouts
                // with other nesting or child types, so the dialog still shows with all fields.
                if (Integer.parseInt(Build.VERSION.SDK) > 13) {
                    ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                            .getChildAt(1).setVisibility(View.GONE);
                    ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                            .getChildAt(2).setVisibility(View.GONE);
                } else {
                    ((ViewGroup) dp.getChildAt(0)).getChildAt(1).setVisibility(
                            View.GONE);
                    ((ViewGroup) dp.getChildAt(0)).getChildAt(2).setVisibility(
                            View.GONE);
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NullPointerException | ClassCastException e) {
                e.printStackTrace();
            }
        }
        // ================屏蔽掉该段代码部分，将会显示选择日期的部分================
    }

    /**
     * Searches depth first and returns the first DatePicker under group, or null when group is
     * null or holds no picker.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }


        return null;
    }

}
