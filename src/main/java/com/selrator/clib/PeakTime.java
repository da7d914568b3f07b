/*
 * A plain record of two minute values, begin_minute and last_minute, with no behaviour.
 */
package com.selrator.clib;

public class PeakTime {
    public int begin_minute;
    public int last_minute;
}
