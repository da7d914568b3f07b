/*
 * Holds static state only: serial numbers, device-kind flags that start false, a device type that
 * defaults to "0", and lists of bar-chart entries, all shared across the process.
 */
package com.welbedex.shinephone.util.v2;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Field {
    public static String sn;
    public static String mixSn;
    public static String tlxhSn;
    public static String spa3kSn;
    public static boolean isMix=false;
    public static boolean isSpa3000=false;
    public static boolean isTlxh=false;
    public static String deviceType="0";
    public static List<ArrayList<BarEntry>> barYList ;
}
