/*
 * Pairs an array of ch2o history samples with the current status record, with no behaviour of its
 * own.
 */
package com.selrator.clib;

public class RFCh2oInfo {
    public RFCh2oHistoryItem[] items;
    public RFCh2oStat stat;
}
