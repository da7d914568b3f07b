/*
 * Holds one batch of history entries for a type and dir, with a long index field.
 */
package com.selrator.clib;

public class TmGDataItem {
    public byte type;
    public byte dir;
    public long index;
    public RfCommHistoryItem[] data;
}
