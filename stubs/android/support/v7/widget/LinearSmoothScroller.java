// Stand-in for the Android support library's LinearSmoothScroller (android.support.v7.widget): scrolls a RecyclerView to its target item, which ends at the edge its snap preference names.
package android.support.v7.widget;

import android.content.Context;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    public LinearSmoothScroller(Context context) {
    }

    protected int getVerticalSnapPreference() {
        // Fixed at SNAP_TO_ANY here; the library picks by scroll direction.
        return SNAP_TO_ANY;
    }

    protected int getHorizontalSnapPreference() {
        return SNAP_TO_ANY;
    }

    @Override
    int getSnapPreference(boolean vertical) {
        return vertical ? getVerticalSnapPreference() : getHorizontalSnapPreference();
    }
}
