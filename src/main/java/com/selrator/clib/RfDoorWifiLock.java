/*
 * Holds the lock and unlock control codes 2 and 1, and don_ and doff_ settings, each an enable
 * flag with start and end hours kept as bytes.
 */
package com.selrator.clib;

public class RfDoorWifiLock {
    public static final byte  RDL_CTRL_LOCK = 2;
    public static final byte  RDL_CTRL_UNLOCK = 1;
    
    public boolean don_enable;
    public boolean doff_enable;
    public byte don_starthour;
    public byte don_endhour;
    public byte doff_starthour;
    public byte doff_endhour;
}
