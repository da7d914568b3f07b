/*
 * Names the register slots and status bits of a type-2 (MT61) device. PdxWiFiDevice reads these
 * slots by enum ordinal from the inherited value array, and it picks the switch state out of the
 * motor-control status slot by bit position.
 */
package com.selrator.clib;

public class PdxMt61Info extends PdxMtInfo {
    public static final int STAT_BIT_SWITCH_OFF = 0;
    /**
     * Bit position within the MT61_KEY_MOTOR_CTRL_STAT word. For example, a status of 0x20 shifted
     * right by 5 and masked with 1 gives 1, which counts as switched in.
     */
    public static final int STAT_BIT_SWITCH_IN = 5;

    /**
     * Each constant's ordinal is an index into PdxMtInfo.value, so inserting or reordering
     * constants changes which slot every later key reads.
     */
    public enum MT61_KEY_T{
        MT61_KEY_ON_POSITION,
        MT61_KEY_RESET_POSITION,
        MT61_KEY_LIMIT_POSITION,
        MT61_KEY_SAFE_LOCK,
        MT61_KEY_OFF_POSITION,
        MT61_KEY_MOTOR_CTRL_STAT,
        MT61_KEY_MOTOR_RUN_TIME,
        MT61_KEY_CHANGE_RUN_TIME,
        MT61_KEY_LEAKAGE_TYPE,
        MT61_KEY_A_PHARSE_V,
        MT61_KEY_B_PHARSE_V,
        MT61_KEY_C_PHARSE_V,
        MT61_KEY_MAX_V,
        MT61_KEY_MIN_V,
        MT61_KEY_LEFT_CURRENT,
        MT61_KEY_ACTION_TYPE,
        MT61_KEY_POWER_OFF_PHARSE_V,
        MT61_KEY_POWER_OFF_ACTION_TIME,
        MT61_KEY_OVER_V_VALUE,
        MT61_KEY_OVER_V_TIME,
        MT61_KEY_OVER_V_RECOVER,
        MT61_KEY_UNDER_V_VALUE,
        MT61_KEY_UNDER_V_TIME,
        MT61_KEY_UNDER_V_RECOVER,
        MT61_KEY_RECOVER_TIME,
        MT61_KEY_LEAKAGE_VALUE,
        MT61_KEY_LEAKAGE_ACTION_TIME,
        MT61_KEY_LEAKAGE_ALARM_PERCENT,
        MT61_KEY_LEAKAGE_SWITCH_CNT,
        MT61_KEY_AUTO_ON_CNT,
        MT61_KEY_POWER_FAILED_CNT,
        MT61_KEY_MANUAL_ON_CNT,
        MT61_KEY_TRIP_CNT,
        MT61_KEY_RESTORE_TIME_CNT,
        MT61_KEY_LEAKAGE_TIME_CNT,
        MT61_KEY_LOSE_V_TIME_CNT,
        MT61_KEY_PHASE_LOSS_TIME_CNT,
        MT61_KEY_UNDER_V_TIME_CNT,
        MT61_KEY_OVER_V_TIME_CNT,
        MT61_KEY_RECLOSE_CNT,
        MT61_KEY_ON_POSITION_DELAY,
        MT61_KEY_OFF_POSTION_DELAY,
        MT61_KEY_FREE_POSITION_DELAY,
        MT61_KEY_LEAKAGE_SAFE_TIME,
        MT61_KEY_WORK_MODE,
        MT61_KEY_POWER_OFF_DELAY,
        MT61_KEY_YEAR,
        MT61_KEY_MON,
        MT61_KEY_DAY,
        MT61_KEY_HOUR,
        MT61_KEY_MIN,
        MT61_KEY_SEC,
        /**
         * MT61_KEY_MAX is last, so its ordinal (52) equals the number of real keys before it.
         */
        MT61_KEY_MAX
    }
}
