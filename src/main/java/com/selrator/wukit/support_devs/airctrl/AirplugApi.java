/*
 * Declares the control surface of an air-conditioner plug: reading its status snapshot, starting
 * and stopping infrared code matching, sending power, mode, temperature, wind and lock commands,
 * and correcting how the plug reads the appliance's state. Each command returns an int result
 * code.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirPlugInfo;
import com.selrator.wukit.clibinterface.ClibAirplugCurveCtrl;
import com.selrator.wukit.clibinterface.ClibAirplugTempCtrl;

public interface AirplugApi {
    public ClibAirPlugInfo acGetInfo();
    public int acStartCodeMatch(int timeout);
    public int acStopCodeMatch();
    public int acResetIrCodeId(int codeId);
    public int acSetPower(boolean onoff);
    public int acSetMode(byte mode);
    public int acSetTemp(byte temp);
    public int acSetWindGear(byte wind);
    public int acSetWindDirection(byte direct);
    public int acSetTempCtrl(ClibAirplugTempCtrl tempCtrl);
    public int acSetCurveCtrl(ClibAirplugCurveCtrl curveCtrl);
    public int acSetChildLock(byte lock);
    public int acJustifyPower(boolean onoff);
    public int acJustifyFantat(byte fanStat);
    public int acJustifyFanGear(boolean isOpposite);
    public int acJustifyRootTemp(short justifyFactor);
}
