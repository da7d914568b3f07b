package com.welbedex.shinephone.activity.tigo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 右侧抽屉：面板详情从右边滑入，关闭时移出屏幕
 */
public class TigoDragLayout extends FrameLayout {

    public interface OnDragViewStatusListener {
        void onDragViewStatus(boolean isOpen);
    }

    public interface OnDragViewOffsetListener {
        void onDragViewOffset(float offset);
    }

    private boolean isOpen;
    private OnDragViewStatusListener mStatusListener;
    private OnDragViewOffsetListener mOffsetListener;

    public TigoDragLayout(Context context) {
        this(context, null);
    }

    public TigoDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout starts hidden, so nothing shows until open() is called.
        setVisibility(View.INVISIBLE);
    }

    public void setOnDragViewStatusListener(OnDragViewStatusListener listener) {
        mStatusListener = listener;
    }

    public void setOnDragViewOffsetListener(OnDragViewOffsetListener listener) {
        mOffsetListener = listener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The translation is reset before the view becomes visible, so the panel never shows at an old
     * offset.
     */
    public void open() {
        setTranslationX(0);
        setVisibility(View.VISIBLE);
        setStatus(true);
    }

    public void close() {
        // getWidth() is 0 before the first layout, so a close() at that point leaves the panel in
        // place and only INVISIBLE hides it.
        setTranslationX(getWidth());
        setVisibility(View.INVISIBLE);
        setStatus(false);
    }

    /**
     * The offset listener hears every open() and close(), repeated ones included. The status
     * listener hears only real changes.
     */
    private void setStatus(boolean open) {
        if (mOffsetListener != null) {
            mOffsetListener.onDragViewOffset(open ? 1f : 0f);
        }
        if (isOpen != open) {
            isOpen = open;
            if (mStatusListener != null) {
                mStatusListener.onDragViewStatus(open);
            }
        }
    }
}
