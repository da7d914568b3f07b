/*
 * Backup support as a bitmask plus backup items.
 */
package com.selrator.clib;

public class DevConfigBackupInfo {
    public static final int MAX_DEV_CONF_BACKUP_NUM = 8;

    @Deprecated
    public boolean support;

    public static final byte SUPPORT_BIT_DEVICE_IMPORT = 0;
    public static final byte SUPPORT_BIT_DEVICE_EXPORT = 1;
    public int support_bit;

    public DevConfigBackupItem[] item;

    /**
     * Tests bit bit of support_bit; e.g. 0b10 with SUPPORT_BIT_DEVICE_EXPORT returns true.
     */
    public boolean isSupport(byte bit) {
        return 1 == ((support_bit>>bit)&0x1);
    }
}
