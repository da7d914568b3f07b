package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;

/**
 * Airplug control calls keyed by device handle; int results are error codes, 0 on success.
 */
public interface KitAirplugApi {
    
    // ac ctrl
    ClibAirPlugInfo acGetInfo(int handle);
    /**
     * Returns -3 while another match is running, on any device.
     */
    int acStartCodeMatch(int handle, int timeout);  // error code
    /**
     * Returns -5 when no match is running or it was started for another handle.
     */
    int acStopCodeMatch(int handle);                // error code
    int acResetIrCodeId(int handle, int codeId);    // error code
    int acSetPower(int handle, boolean onoff);      // error code
    int acSetMode(int handle, byte mode);           // error code
    int acSetTemp(int handle, byte temp);           // error code
    int acSetWindGear(int handle, byte wind);       // error code
    int acSetWindDirection(int handle, byte direction);// error code
    int acSetTempCtrl(int handle, ClibAirplugTempCtrl tempCtrl);    // error code
    int acSetCurveCtrl(int handle, ClibAirplugCurveCtrl curveCtrl); // error code
    int acSetChildLock(int handle, byte lock);  // error code
    int acJustifyPower(int handle, boolean onoff);  // error code
    int acJustifyFanStat(int handle, byte fanStat); // error code
    int acJustifyFanGear(int handle, boolean isOpposite); // error code
    int acJustifyRoomTemp(int handle, short justifyFactor); // error code
}
