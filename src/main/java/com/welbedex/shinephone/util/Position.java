package com.welbedex.shinephone.util;

/**
 * Side of the header bar an image button goes to.
 */
public enum Position {
    LEFT, RIGHT
}
