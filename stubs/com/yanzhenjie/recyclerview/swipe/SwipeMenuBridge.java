// Stand-in for SwipeRecyclerView's SwipeMenuBridge (com.yanzhenjie.recyclerview.swipe): which menu item of which row was clicked, and a way to close that row's menu.
package com.yanzhenjie.recyclerview.swipe;

public final class SwipeMenuBridge {
    private final SwipeItemLayout mLayout;
    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeItemLayout layout, int direction, int position, int adapterPosition) {
        mLayout = layout;
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return mDirection;
    }

    /** Index of the item in its menu. */
    public int getPosition() {
        return mPosition;
    }

    /** Adapter position of the row. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mLayout.close();
    }
}
