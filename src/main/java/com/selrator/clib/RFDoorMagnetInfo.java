/*
 * Bundles a door magnet's state, alarm info, history array and its auto-on and auto-off guard
 * settings.
 */
package com.selrator.clib;

public class RFDoorMagnetInfo
{
    public RFDoorMagnetState stat;
    public RFDoorAlarmInfo alarm_info;
    public RFDoorHistoryInfo[] his;
    public RFAutoGuardInfo auto_on;
    public RFAutoGuardInfo auto_off;
}
