// Stand-in for Lottie's LottieAnimationView (com.airbnb.lottie): a plain ImageView that keeps its animation settings and play state but draws no animation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private String mAnimationName;
    private int mAnimationResId;
    private int mRepeatCount;
    private float mProgress;
    private boolean mAnimating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimation(String assetName) {
        mAnimationName = assetName;
        mAnimationResId = 0;
    }

    public void setAnimation(int rawRes) {
        mAnimationResId = rawRes;
        mAnimationName = null;
    }

    public String getAnimationName() {
        return mAnimationName;
    }

    public int getAnimationResId() {
        return mAnimationResId;
    }

    public void loop(boolean loop) {
        mRepeatCount = loop ? -1 : 0;
    }

    public void setRepeatCount(int count) {
        mRepeatCount = count;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
    }

    public float getProgress() {
        return mProgress;
    }

    public void playAnimation() {
        mAnimating = true;
    }

    public void pauseAnimation() {
        mAnimating = false;
    }

    public void cancelAnimation() {
        mAnimating = false;
    }

    /**
     * Stays true until paused or cancelled; in Lottie it turns false once a non-repeating
     * animation ends.
     */
    public boolean isAnimating() {
        return mAnimating;
    }
}
