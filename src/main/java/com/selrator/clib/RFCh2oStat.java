/*
 * Holds the current ch2o reading and its alarm settings. It converts the reading from ppb to mg/m3
 * and judges it against a national, European or custom threshold. Every comparison uses the
 * density after rounding to three decimals through a formatted string, so results match what is
 * displayed.
 */
package com.selrator.clib;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RFCh2oStat {
    /**
     * Reading in ppb; it is converted to mg/m3 by multiplying by PPB_TO_STERE_RATE.
     */
    public short cur_ch2o;
    public short period;
    /**
     * Custom threshold in thousandths of mg/m3; for example, 80 becomes 0.08 in
     * getCusStdMgPerStereF.
     */
    public short thr_ch2o;
    public boolean valid;

    public byte std;

    public static final byte STD_CN = 0;  //以国标为标准
    public static final byte STD_EU = 1; //以欧标为标准
    public static final byte STD_CUSTOM = 2; //以自定义的标准

    public byte battery;
    public static final byte BATTERY_UNKNOWN = 101; //有可能是无线，有可能是插电，无法显示电池状态
    public static final byte BATTERY_NORMAL = 102;
    public static final byte BATTERY_LOW = 103;

    public static final float STD_CN_V = (80.0f / 1000.0f);  //0.08mg/m3
    public static final float STD_EU_V = (50.0f / 1000.0f); //欧标0.05mg/m3

    /**
     * For example, 100 ppb times this rate gives 0.07466, which is formatted as "0.075".
     */
    public static final double PPB_TO_STERE_RATE = 0.0007466;  //将ppb转换成毫克每立方米的转换率

    /**
     * Alarms when the rounded density reaches the threshold for std. An unknown std never alarms.
     * A custom threshold of 0 alarms on any reading. For example, 107 ppb gives 0.0798862, which
     * rounds to 0.080 and meets STD_CN_V, so the result is true.
     */
    public boolean isAlarm(){
        boolean alarm = false;
        float cur = getDensityMgPerStereF();
        switch(std){
            case STD_CN:
                if(cur >= STD_CN_V){
                    alarm = true;
                }
                break;

            case STD_EU:
                if(cur >= STD_EU_V){
                    alarm = true;
                }
                break;

            case STD_CUSTOM:
                float customV = getCusStdMgPerStereF();
                if(cur >= customV){
                    alarm = true;
                }
                break;

            default:
                break;
        }

        return alarm;
    }

    /**
     * Returns the ratio of density to threshold, truncated toward zero; for example, 0.17 / 0.08 =
     * 2.125 gives 2. A custom threshold of 0 or below, or an unknown std, gives 0 rather than
     * dividing.
     */
    public int getExceedTimesInt(){
        float exceedTimes = 0;
        float cur = getDensityMgPerStereF();
        switch(std){
            case STD_CN:
                exceedTimes = cur / STD_CN_V;
                break;

            case STD_EU:
                exceedTimes = cur / STD_EU_V;
                break;

            case STD_CUSTOM:
                float customV = getCusStdMgPerStereF();
                if(customV > 0){
                    exceedTimes = cur / customV;
                }
                break;

            default:
                exceedTimes = 0;
                break;
        }

        return (int)exceedTimes;
    }

    public float getCusStdMgPerStereF(){
        return thr_ch2o / 1000.0f;
    }

    /**
     * Formats to two decimals using the default locale's symbols, since none are passed, so the
     * decimal separator can differ from the three-decimal US form.
     */
    public String getCusStdMgPerStere(){
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(getCusStdMgPerStereF());
    }

    //将浓度从ppb转换成毫克每立方米
    public static String getDensityMgPerStere(int ppb){
        double ret = ppb * PPB_TO_STERE_RATE;
        DecimalFormat df = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
        return df.format(ret);
    }

    //将浓度从ppb转换成毫克每立方米
    public float getDensityMgPerStereF(){
        // Round-trips through a formatted string, so the value is rounded to 0.001 mg/m3;
        // the string uses US format symbols, so Float.valueOf can always parse it.
        return Float.valueOf(getDensityMgPerStere(cur_ch2o));
    }

    //将浓度从ppb转换成毫克每立方米
    public static float getDensityMgPerStereF(int ppb){
        return Float.valueOf(getDensityMgPerStere(ppb));
    }
}
