/*
 * A plain settings record for automatic guarding: an enable flag, a type byte, and a start and end
 * hour.
 */
package com.selrator.clib;

public class RFAutoGuardInfo {
    public boolean enable;
    public byte type;
    public byte start_hour;
    public byte end_hour;

    public static byte MODE_AUTO_GUARD_ON = 1; //值为全1，表示所有房间都需要设防
    public static byte MODE_AUTO_GUARD_OFF = 2; //值为全2，表示所有房间都不需要设防
}
