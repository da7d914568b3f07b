package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same fitting as AutoFitTextView; a separate type because layouts and bindings name it.
 */
public class AutofitTextViewThree extends AutoFitTextView {

    /**
     * All constructors hand over to AutoFitTextView, so the 8sp minimum and the largest size from
     * XML apply here too.
     */
    public AutofitTextViewThree(Context context) {
        super(context);
    }

    public AutofitTextViewThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitTextViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
