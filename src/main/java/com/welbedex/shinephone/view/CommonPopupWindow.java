package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Holds a PopupWindow showing the given layout. Subclasses set the content up in initView() and
 * initEvent(), both called at the end of construction.
 */
public abstract class CommonPopupWindow {
    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        // Inflated without a parent, so the size comes from width and height, not from the root's
        // layout_ attributes.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // Focusable, so the popup takes key input and back dismisses it.
        mInstance = new PopupWindow(contentView, width, height, true);
        mInstance.setOutsideTouchable(true);
        // A background, even a transparent one, lets outside touches dismiss the popup on older
        // platforms.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These run inside the super constructor, before the subclass's field initialisers and
        // constructor body.
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mInstance.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }
}
