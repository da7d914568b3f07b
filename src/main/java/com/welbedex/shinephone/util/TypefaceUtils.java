package com.welbedex.shinephone.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceUtils {

    /** Sets the font from the app's assets; a missing font leaves the view as it is. */
    public static void updateTypeface(Context context, TextView view, String assetPath) {
        try {
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
