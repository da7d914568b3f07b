/*
 * Holds environment data for one device, keyed by sn: weather and air readings, their update
 * times, two done flags for the weather and air fetches, and a toString for logging.
 */
package com.selrator.clib;

public class EnvMonitorInfo
{
    public long sn;
    public boolean get_weather_done;
    public boolean get_air_done;
    public String city;
    public String weather;
    public int temperature;
    public String weather_up_time;
    public String air_quality;
    public int humidity;
    public int pm25;
    public int aqi;
    public String aqi_up_time;
    public int temp_max;
    public int temp_min;
    
   
    /**
     * Prints only sn, city, air_quality and temperature, one per line with no trailing newline;
     * StringBuffer writes a null city or air_quality as the text "null".
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("sn:");buf.append(sn);buf.append("\n");
        buf.append("city:");buf.append(city);buf.append("\n");
        buf.append("air_quality:");buf.append(air_quality);buf.append("\n");
        buf.append("temperature:");buf.append(temperature);
        return buf.toString();
    }
}
