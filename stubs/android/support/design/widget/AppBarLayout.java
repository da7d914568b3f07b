// Stand-in for the Android support library's AppBarLayout (android.support.design.widget): a vertical bar that is expanded or collapsed and reports its offset to listeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private boolean mExpanded = true;
    private int mOffset;
    private boolean mLaidOut;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** How far the bar scrolls away when collapsed: the height of its visible children. */
    public int getTotalScrollRange() {
        // All visible children count here; the library counts only children with scroll flags,
        // stopping at the first without them.
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            range += child.getHeight();
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                range += lp.topMargin + lp.bottomMargin;
            }
        }
        return range;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // animate is ignored and the offset jumps at once; the library animates it.
        mExpanded = expanded;
        if (setOffset(expanded ? 0 : -getTotalScrollRange(), false) && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        boolean first = !mLaidOut;
        mLaidOut = true;
        setOffset(mExpanded ? 0 : -getTotalScrollRange(), first);
    }

    private boolean setOffset(int offset, boolean force) {
        if (offset == mOffset && !force) {
            return false;
        }
        mOffset = offset;
        setTranslationY(offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onOffsetChanged(this, offset);
        }
        return true;
    }
}
