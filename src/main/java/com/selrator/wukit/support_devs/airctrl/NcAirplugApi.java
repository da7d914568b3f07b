package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirconNcKeyInfo;

/**
 * Key panel operations on one device; int results are error codes.
 */
public interface NcAirplugApi {
    // nc config
    ClibAirconNcKeyInfo ncGetInfo();
    int ncSetPanelType(byte panType);                   // error code
    int ncRefreshKeyInfo();                             // error code
    int ncSetKeyName(byte keyId, String keyName);       // error code
    int ncDelKey(byte keyId);                           // error code
    int ncStartLearnKey(byte keyId);                    // error code
    int ncStopLearnKey(byte keyId);                     // error code
    int ncCtrlKey(byte keyId);                          // error code
}
