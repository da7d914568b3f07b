// Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener (com.yanzhenjie.recyclerview.swipe): told which menu item of which row was clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
