// Stand-in for EasySwipeMenuLayout's State (com.guanaj.easyswipemenulibrary): which menu of a swipe layout is open.
package com.guanaj.easyswipemenulibrary;

public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
