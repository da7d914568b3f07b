package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel picker the time-setting layouts name; it picks like the framework's NumberPicker.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
