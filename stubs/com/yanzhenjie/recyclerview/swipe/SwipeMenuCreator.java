// Stand-in for SwipeRecyclerView's SwipeMenuCreator (com.yanzhenjie.recyclerview.swipe): fills the left and right menus of each new row by its view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
