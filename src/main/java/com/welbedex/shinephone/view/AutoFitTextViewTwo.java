package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same fitting as AutoFitTextView; a separate type because layouts and bindings name it.
 */
public class AutoFitTextViewTwo extends AutoFitTextView {

    /**
     * All constructors hand over to AutoFitTextView, so the 8sp minimum and the largest size from
     * XML apply here too.
     */
    public AutoFitTextViewTwo(Context context) {
        super(context);
    }

    public AutoFitTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
