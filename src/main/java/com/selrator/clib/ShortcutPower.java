/*
 * Holds an on/off target with a time, a remaining time and an enable flag, all as plain public
 * fields.
 */
package com.selrator.clib;

public class ShortcutPower {
    public boolean onoff;
    public int time;
    public int remain_time;
    public boolean enable;
}
