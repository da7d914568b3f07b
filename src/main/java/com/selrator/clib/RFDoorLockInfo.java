/*
 * Bundles a door lock's state, alarm info, history and controller arrays, and wifi lock data.
 */
package com.selrator.clib;

public class RFDoorLockInfo
{
    public RFDoorLockState stat;
    public RFDoorAlarmInfo alarm_info;
    public RFDoorHistoryInfo[] his;
    public RfDoorLockController[] controller;
    public RfDoorWifiLock wifilock;
}
