/*
 * Switch-output timer payload built from two bitmasks. A clear bit in mask marks an output valid,
 * and a set bit in switch_onoff marks it on. isSwitchingIn and setSwitchingIn use bit 0 only.
 */
package com.selrator.clib;

import android.support.annotation.NonNull;

public class CommTimerPdxSwitch extends CommTimerPdx {
    public static final byte SWITCH_BIT0 = 0;

    public byte mask; // 0开启/1关闭 的bit位
    public byte switch_onoff;

    public CommTimerPdxSwitch(@NonNull CommTimerPdxSwitch old) {
        mask = old.mask;
        switch_onoff = old.switch_onoff;
    }

    public CommTimerPdxSwitch() {
    }

    public boolean isBitValid(byte bit) {
        return ((mask>>bit)&0x1) == 0;
    }

    /**
     * Inverted storage: able true clears the mask bit and able false sets it.
     */
    public void setBitValid(byte bit, boolean able) {
        if (able) {
            mask &= ~(1 << bit);
        } else {
            mask |= (1 << bit);
        }
    }

    public boolean isBitEnable(byte bit) {
        return 1 == ((switch_onoff>>bit)&0x1);
    }

    // switch bit on/off
    public void setBitEnable(byte bit, boolean enable) {
        if (enable) {
            switch_onoff |= (1 << bit);
        } else {
            switch_onoff &= ~(1 << bit);
        }
    }

    /**
     * True only when bit 0 is both clear in mask and set in switch_onoff.
     */
    public boolean isSwitchingIn() {
        return isBitValid(SWITCH_BIT0) && isBitEnable(SWITCH_BIT0);
    }

    /**
     * Passing false marks bit 0 invalid and off, so isSwitchingIn then returns false; passing true
     * makes it return true.
     */
    public void setSwitchingIn(boolean enable) {
        setBitValid(SWITCH_BIT0, enable);
        setBitEnable(SWITCH_BIT0, enable);
    }
}
