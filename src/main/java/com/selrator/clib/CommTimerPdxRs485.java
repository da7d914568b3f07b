/*
 * RS485 timer payload with an on/off byte and a device_map bitmap, plus static bit helpers.
 */
package com.selrator.clib;

public class CommTimerPdxRs485 extends CommTimerPdx {
    public byte onoff; // 0-off, 1-on
    public int device_map;

    public boolean isSwitchingIn() {
        return 1 == onoff;
    }

    /**
     * Returns bitmap with bit device set or cleared. For example, 0b0101 with device 1 and able
     * true gives 0b0111. Java uses only the low five bits of the shift count.
     */
    public static int setDeviceCtrl(int bitmap, int device, boolean able) {
        if (able) {
            bitmap |= (1 << device);
        } else {
            bitmap &= ~(1 << device);
        }

        return bitmap;
    }

    /**
     * Counts set bits over all 32 positions, including the sign bit.
     */
    public static int getDeviceCtrlCount(int bitmap) {
        int count = 0;
        for (int i = 0; i < 32; i++) {
            if (1 == ((bitmap>>i)&0x1)) {
                ++count;
            }
        }

        return count;
    }

    public CommTimerPdxRs485(CommTimerPdxRs485 old) {
        device_map = old.device_map;
        onoff = old.onoff;
    }

    public CommTimerPdxRs485() {
    }
}
