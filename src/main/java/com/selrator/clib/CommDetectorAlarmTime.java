/*
 * Wraps an int array of alarm times for a detector.
 */
package com.selrator.clib;

public class CommDetectorAlarmTime {
    public int time[];
}
