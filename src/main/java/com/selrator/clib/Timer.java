/*
 * Holds a timer's schedule fields and offers two static helpers based on the device clock. getZone
 * turns the default calendar's zone and daylight offsets into whole hours. getTime parses a string
 * into epoch seconds.
 */
package com.selrator.clib;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Timer {
    public int id;
    public int hour;
    public int minute;
    public int week;
    public boolean is_once;
    public boolean enable;
    public int last;
    public int sort;
    public int location_time;
    public String name;

    public static int getZone() {
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        // Integer division truncates toward zero: UTC+8 gives 28800000 ms and so 8, while +5:30
        // gives 5 and -3:30 gives -3.
        int zone = (zoneOffset + dstOffset) / 1000 / 3600;
        return zone;
    }

    @SuppressLint("SimpleDateFormat")
    public static int getTime(String time_str, String formate) {
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        int time = 0;
        try {
            Date d;
            d = sdf.parse(time_str);
            // Parses in the default time zone; the cast wraps any value past Integer.MAX_VALUE
            // seconds.
            time = (int) (d.getTime() / 1000);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and 0 is returned, which callers can't
            // tell apart from the epoch itself.
            e.printStackTrace();
        }
        return time;
    }

}
