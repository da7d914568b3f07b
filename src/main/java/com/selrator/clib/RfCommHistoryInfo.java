/*
 * Plain container of history items with an index, a maximum count and a current position, with no
 * logic.
 */
package com.selrator.clib;

public class RfCommHistoryInfo {
    public short index;
    public int max_count;
    public int index_current;
    public RfCommHistoryItem[] items;
}
