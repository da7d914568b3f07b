package com.selrator.wukit.clibinterface;

/**
 * Holds three enable flags, each with its own parameter object, plus a flag for whether the
 * smart-on data is valid.
 */
public class ClibSmartInfo {
	public boolean is_smart_on_data_valid;
    public boolean smart_on_enable;
    public ClibAirconSmartOnParam smart_on_info;
    public boolean smart_off_enable;
    public ClibAirconSmartOffParam smart_off_info;
    public boolean smart_sleep_enable;
    public ClibAirconSmartSleepParam smart_sleep_info;
}
