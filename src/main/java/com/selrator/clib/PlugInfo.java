/*
 * A plain data record of a plug's state: on/off flags, current and voltage readings, timers,
 * electricity counters and temperature, with no behaviour.
 */
package com.selrator.clib;

public class PlugInfo {
    public boolean is_on;
    public boolean next_effect;
    public boolean next_on;
    public int current;
    public int voltage;
    public int num_timer;
    public PlugTimer[] timer;

    public int electric_total;
    public int electric_section;
    public int section_begin_time;

    public int temperature;
    public int next_minute;

}
