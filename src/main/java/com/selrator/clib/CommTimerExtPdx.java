/*
 * Extends CommTimer with a control type and a CommTimerPdx payload, either a board switch
 * (CommTimerPdxSwitch) or an RS485 output (CommTimerPdxRs485). newTimer builds an enabled timer
 * whose payload starts in the on state. setSwitchingIn later changes that on state, first
 * replacing the payload when its subclass does not match. The copy constructor builds a new
 * payload object, so the copy's payload can be edited without changing the original's.
 */
package com.selrator.clib;

import android.support.annotation.NonNull;

import java.util.Calendar;

public class CommTimerExtPdx extends CommTimer {
    public static final byte CTRL_TYPE_SWITCH = 1; //!< 板子上的开关输出
    public static final byte CTRL_TYPE_RS485 = 2; //!< rs485控制输出

    /**
     * Chooses which CommTimerPdx subclass data holds; newTimer and setSwitchingIn treat any value
     * other than CTRL_TYPE_SWITCH as RS485.
     */
    public byte ctrl_type; //参考 CTRL_TYPE_XXX
    public CommTimerPdx data;

    /**
     * Copy constructor
     */
    public CommTimerExtPdx(@NonNull CommTimerExtPdx old) {
        id = old.id;
        enable = old.enable;
        type = old.type;
        hour = old.hour;
        min = old.min;
        week = old.week;
        duration = old.duration;
        ctrl_type = old.ctrl_type;
        // The payload is copied by its concrete type; a null or other subtype leaves data null in
        // the copy.
        if (old.data instanceof CommTimerPdxSwitch) {
            data = new CommTimerPdxSwitch((CommTimerPdxSwitch) old.data);
        } else if (old.data instanceof CommTimerPdxRs485) {
            data = new CommTimerPdxRs485((CommTimerPdxRs485) old.data);
        }
    }

    public CommTimerExtPdx() {
    }

    /**
     * Sets the on state for ctrlType. For example, CTRL_TYPE_SWITCH with true clears bit 0 of mask
     * and sets bit 0 of switch_onoff, while any other ctrlType sets onoff to 1. ctrl_type is not
     * updated.
     */
    public void setSwitchingIn(byte ctrlType, boolean enable) {
        if (CTRL_TYPE_SWITCH == ctrlType) {
            // A payload of the wrong subclass is replaced by a blank one, so its earlier bits or
            // device_map are lost.
            if (!(data instanceof CommTimerPdxSwitch)) {
                data = new CommTimerPdxSwitch();
            }
            CommTimerPdxSwitch ctData = (CommTimerPdxSwitch) data;
            ctData.setSwitchingIn(enable);
        } else {
            if (!(data instanceof CommTimerPdxRs485)) {
                data = new CommTimerPdxRs485();
            }
            CommTimerPdxRs485 ctData = (CommTimerPdxRs485) data;
            ctData.onoff = (byte) (enable ? 1 : 0);
        }
    }

    /**
     * Returns an enabled timer with id 0 at the current local hour and minute, week 0, and
     * duration 30 only for TYPE_PERIOD_ONOFF.
     */
    public static CommTimerExtPdx newTimer(byte ctrlType, byte timerType) {
        CommTimerExtPdx timer = new CommTimerExtPdx();
        timer.id = 0;
        timer.enable = true;
        timer.type = timerType;
        // Hour and minute come from two separate Calendar.getInstance readings.
        timer.hour = (byte) Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        timer.min = (byte) Calendar.getInstance().get(Calendar.MINUTE);
        timer.duration = (short) ((CommTimer.TYPE_PERIOD_ONOFF == timerType) ? 30 : 0);
        timer.ctrl_type = ctrlType;

        if (CTRL_TYPE_SWITCH == ctrlType) {
            CommTimerPdxSwitch data = new CommTimerPdxSwitch(); 
            data.setSwitchingIn(true);
            timer.data = data;
        } else {
            CommTimerPdxRs485 data = new CommTimerPdxRs485();
            data.onoff = 1;
            timer.data = data;
        }

        return timer;
    }
}
