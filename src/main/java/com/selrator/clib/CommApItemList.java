/*
 * Holds an AP list as a count byte plus an array of CommApItem entries.
 */
package com.selrator.clib;

public class CommApItemList {
    public byte count;
    public CommApItem[] items;
}
