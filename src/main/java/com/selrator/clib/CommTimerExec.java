/*
 * Describes a next execution time as hour, minute and day bytes plus a next_valid flag.
 */
package com.selrator.clib;

public class CommTimerExec {
    public boolean next_valid;
    public byte next_hour;
    public byte next_min;
    public byte next_day;
}
