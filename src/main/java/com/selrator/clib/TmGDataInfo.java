/*
 * Wraps an array of TmGDataItem records, each holding one type's history entries.
 */
package com.selrator.clib;

public class TmGDataInfo {

    public TmGDataItem[] item;
}
