package com.selrator.wukit.support_devs.airctrl;

import com.selrator.wukit.clibinterface.ClibAirconNcKeyInfo;

/**
 * Handle-keyed key panel calls; int results are error codes.
 */
public interface KitNcAirplugApi {
    
    // ac nc api
    int acSetPanelType(int handle, byte panType);       // error code
    /**
     * Returns null when the device is not found.
     */
    ClibAirconNcKeyInfo ncGetInof(int handle);        // NULL -- not found
    int acRefreshKeyInfo(int handle);               // error code
    int acSetKeyName(int handle, byte keyId, String keyName);// error code
    int acDelKey(int handle, byte keyId);           // error code
    int acStartLearnKey(int handle, byte keyId);    // error code
    int acStopLearnKey(int handle, byte keyId);     // error code
    int acCtrlKey(int handle, byte keyId);          // error code
}
