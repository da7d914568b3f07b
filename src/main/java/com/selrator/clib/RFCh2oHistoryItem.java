/*
 * One history sample: a time value paired with a ch2o reading.
 */
package com.selrator.clib;

public class RFCh2oHistoryItem {
    public int time;
    public short ch2o;
}
