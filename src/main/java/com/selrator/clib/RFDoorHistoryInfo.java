/*
 * Describes one door history entry, with codes for entry types, lock control sources and power
 * levels. Equality and hashing use the five data fields ex_type, ex_value, info_type, time_stamp
 * and value, but not is_valid. Natural ordering is by time_stamp only, descending, so sorting puts
 * the newest entry first.
 */
package com.selrator.clib;

public class RFDoorHistoryInfo implements Comparable<RFDoorHistoryInfo>
{
    public final static byte HISORY_TYPE_ONOFF = 0;
    public final static byte HISORY_TYPE_DISTORY_DOOR = 1;
    public final static byte HISORY_TYPE_DISTORY_LOCK = 2;
    public final static byte HISORY_TYPE_LOW_POWER = 3;
    public final static byte HISORY_TYPE_LOCK = 4;

    public final static byte TYPE_CTRL_LOCK_APP = 1;
    public final static byte TYPE_CTRL_LOCK_REMOTE = 2;
    public final static byte TYPE_CTRL_LOCK_PHYSICAL = 3;
    public final static byte TYPE_CTRL_LOCK_WIFI = 4;
    public final static byte TYPE_CTRL_LOCK_SYSTEM = 5;

    public final static byte TYPE_POWER_LOW = 1;
    public final static byte TYPE_POWER_EMPTY = 2;

    public boolean is_valid;
    public boolean value;
    public byte info_type;
    public int time_stamp;
    public byte ex_type;
    public byte ex_value;

    @Override
    public int hashCode()
    {
        // Folds the same five fields that equals compares using the 31 multiplier, so equal
        // entries hash alike; value adds 1231 or 1237, the numbers Boolean.hashCode uses. Because
        // is_valid is left out of both, entries differing only in is_valid are equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ex_type;
        result = prime * result + ex_value;
        result = prime * result + info_type;
        result = prime * result + time_stamp;
        result = prime * result + (value ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a base
        // instance.
        if (getClass() != obj.getClass()) {
            return false;
        }

        RFDoorHistoryInfo other = (RFDoorHistoryInfo)obj;
        if (ex_type != other.ex_type) {
            return false;
        }

        if (ex_value != other.ex_value) {
            return false;
        }

        if (info_type != other.info_type) {
            return false;
        }

        if (time_stamp != other.time_stamp) {
            return false;
        }

        if (value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        return "RFDoorHistoryInfo [value=" + value + ", info_type=" + info_type + ", time_stamp=" + time_stamp
               + ", ex_type=" + ex_type + ", ex_value=" + ex_value + "]";
    }

    @Override
    public int compareTo(RFDoorHistoryInfo another)
    {
        // Returns -1 when this entry has the larger stamp, e.g. 200 against 100 gives -1, so
        // sorting lists newest first. Comparing rather than subtracting avoids int overflow for
        // distant stamps. Equal stamps give 0 even when other fields differ, so a TreeSet or
        // TreeMap keeps only one entry per stamp.
        return time_stamp > another.time_stamp ? -1 : ((time_stamp == another.time_stamp) ? 0 : 1);
    }
}
