/*
 * Plain holder of a support flag, a stat byte, home_id and a time-sync flag.
 */
package com.selrator.clib;

public class RFLaMasterStat
{
    public boolean is_support;
    public byte stat;
    public int home_id;
    public boolean is_synctime;
}
