/*
 * Collects a device's electricity data: support flag, current power in two int fields, three
 * ElectItemInfo readings and two statistics objects.
 */
package com.selrator.clib;

public class CommElecInfo {
    public boolean is_support_elec_info;
    public int current_power;
    public int current_mil_power;
    public ElectItemInfo total_elec;
    public ElectItemInfo period_elec;
    public ElectItemInfo last_on_elec;
    public ElecStatInfo elec_stat_info;
    public ElecDaysStatInfo elec_days_info;
}
