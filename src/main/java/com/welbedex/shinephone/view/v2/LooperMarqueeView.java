package com.welbedex.shinephone.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that shows a list of tips in turn, moving to the next one every few seconds
 * while it is attached to a window.
 */
public class LooperMarqueeView extends TextView {
    private static final long INTERVAL_MS = 3000;

    private final List<String> mTips = new ArrayList<>();
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // With no tip or a single tip the runnable does not post itself again, so the rotation
            // stops.
            if (mTips.size() > 1) {
                mIndex = (mIndex + 1) % mTips.size();
                setText(mTips.get(mIndex));
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public LooperMarqueeView(Context context) {
        this(context, null);
    }

    public LooperMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LooperMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setTipList(List<String> tips) {
        // Drops the pending step, so calling this twice does not run two rotations at once.
        removeCallbacks(mNext);
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        // A new list always starts again from its first tip.
        mIndex = 0;
        setText(mTips.isEmpty() ? "" : mTips.get(0));
        // While detached, nothing is posted. onAttachedToWindow starts the rotation instead.
        if (isAttachedToWindow()) {
            postDelayed(mNext, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first, so a view attached again after setTipList does not run two chains of
        // posts.
        removeCallbacks(mNext);
        postDelayed(mNext, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so a detached view does not keep posting every three seconds.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
