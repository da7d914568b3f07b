/*
 * Holds device history items with a max_count and two index fields.
 */
package com.selrator.clib;

public class CommDevHistoryInfo {
    public int max_count;
    public int index;
    public int index_current;
    public CommDevHistoryItem[] items;
}
