package com.welbedex.shinephone.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Throws Resources.NotFoundException for an unknown colorRes.
     */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static void setTextViewDrawableLeft(Context context, TextView view, int drawableRes) {
        Drawable drawable = context.getDrawable(drawableRes);
        if (drawable != null) {
            // Without bounds setCompoundDrawables draws nothing; a null drawable clears the left
            // icon.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(drawable, null, null, null);
    }
}
