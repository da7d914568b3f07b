/*
 * Snapshot of one gas detector on top of the common RF slave info. KitRfGasDevType.convertEplug
 * fills alarm, alarm time, status and history from the device's private data, and fills cai and
 * chi from its rfdev.
 */
package com.selrator.wukit.support_devs.rfgas;

import com.selrator.clib.CommDetectorAlarm;
import com.selrator.clib.CommDetectorAlarmTime;
import com.selrator.clib.CommDetectorHistory;
import com.selrator.clib.CommDetectorStat;
import com.selrator.clib.RfCommAlarmInfo;
import com.selrator.clib.RfCommHistoryInfo;
import com.selrator.wukit.devdata.BaseRfDevinfo;

public class RfGasInfo extends BaseRfDevinfo {

    public CommDetectorAlarm alarm_info;
    public CommDetectorAlarmTime alarm_time;
    public CommDetectorStat stat;
    public CommDetectorHistory[] his;
    public RfCommAlarmInfo cai;
    public RfCommHistoryInfo chi;
}
