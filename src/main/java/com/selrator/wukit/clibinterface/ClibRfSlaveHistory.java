package com.selrator.wukit.clibinterface;

/**
 * Holds a history page: the current index, an index, a maximum count and the item array.
 */
public class ClibRfSlaveHistory {
	public int index_current;
	public short index;
	public int max_count;
	public ClibRfSlaveHistoryItem[] items;
}
