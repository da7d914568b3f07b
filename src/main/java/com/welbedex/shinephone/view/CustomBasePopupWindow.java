package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that inflates the given layout into mPopView and lets the subclass set it up in init(),
 * which runs at the end of construction. Touching outside dismisses it.
 */
public abstract class CustomBasePopupWindow extends PopupWindow {
    protected View mPopView;

    public CustomBasePopupWindow(Context context, int layoutId, int width, boolean focusable) {
        super(context);
        // Inflated without a parent, so the root's layout_ sizes are ignored.
        mPopView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mPopView);
        setWidth(width);
        // The height is always WRAP_CONTENT. Only the width comes from the caller.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init() runs before the subclass's field initialisers and constructor body, so fields it
        // sets there can be overwritten.
        init();
    }

    public abstract void init();

    /** Shows the popup below the anchor. */
    public void showAsDowm(View anchor) {
        showAsDropDown(anchor);
    }
}
