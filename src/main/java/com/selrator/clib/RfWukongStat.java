/*
 * Holds one RF air-conditioner controller's reported state as public byte, int and boolean fields,
 * plus constants for address range, temperature offset bounds, LED modes and check results. The
 * methods read those fields: isIrIdInvalid gates both autoCheckFailed and equals, and getTemp
 * clamps the stored setpoint. setPower and setPowerOpposStatus write onoff with the same
 * 0x01-means-on rule that isPowerOn reads. The static buildKeyForCheckFlag turns a Slave into a
 * per-device key string.
 */
package com.selrator.clib;

public class RfWukongStat {
    public final static int SF_QUERY_SPACE = 10 * 1000;
    public final static int SF_TEMP_ADJUST_MAX = 5;
    public final static int SF_TMP_ADJUST_MIN = -5;
    public final static byte SF_DIRECTION_SEND_NUM = 4;
    public final static byte SF_DIRECTION_SEND_SPACE = 2;
    public final static int SF_CHECK_STEP_FIRST = 0;
    public final static int SF_CHECK_STEP_NEXT = 1;

    /**
     * Nothing in this class enforces the 1 to 16 range on addr, so callers must keep to it
     * themselves.
     */
    public final static byte SF_ADDR_MIN = 1;
    public final static byte SF_ADDR_MAX = 16;

    public final static byte SF_DIRECTION_SEND_OUTTIME = 8;

    public final static byte SF_RFWUKONG_LED_SMART = 1;
    public final static byte SF_RFWUKONG_LED_CLOSE = 2;
    public final static byte SF_RFWUKONG_LED_OPEN = 3;

    public final static byte SF_ALL_AUTO_ADJUST = 2;
    public final static byte SF_ONLY_VIBERA_ADJUST = 1;

    private static final String SF_CHECK_FLAG = "rfwk_check_flag_";
    public final static int SF_CHECK_RESULT_SUCCESS = 0;
    public final static int SF_CHECK_RESULT_FAILED = 1;
    public final static int SF_CHECK_RESULT_MAYBE = 2;

    public final static int CTRL_FAILED_MIN_REMIND_SPACE = 60;

    public final static int SF_ORIENT_CHECK_RESULT_SUCCESS = 0;
    public final static int SF_ORIENT_CHECK_RESULT_TIMEOUT = 1;
    public final static int SF_ORIENT_CHECK_RESULT_FAILED = 2;

    public final static int SF_ADJUSTING_QUERY = 255;

    public final static short INVALIDE_IR_ID = -1;

    /**
     * Sentinel 120 that isRoomtempInvalid compares against room_temp; the byte is widened to int
     * for that comparison.
     */
    public final static byte UNKOWN_DATA = 120;

    public byte addr;

    public byte onoff;
    public byte mode;
    public byte temp;
    public byte wind;
    public byte wind_direct;
    public byte room_humi;
    public byte charge;
    public byte battary;
    public byte tmp_adjust;
    public byte led_mode;
    public byte auto_check_status;

    public int room_temp;

    public boolean support_ir_sync_ctrl;
    public boolean is_support_auto_check;
    public boolean support_shock_ctrl;
    public boolean ir_sync_ctrl;
    public boolean shock_ctrl;
    public boolean ir_valid;
    public boolean ir_one_way;

    public short ir_id;

    public boolean isIrIdInvalid() {
        // An IR id counts as unusable when the valid flag is off or the id is 0 or INVALIDE_IR_ID
        // (-1). For example, ir_valid true with ir_id 5 gives false.
        if (!ir_valid || ir_id == 0 || ir_id == INVALIDE_IR_ID) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at ir_valid, so unlike isIrIdInvalid it still reports the data as valid when
     * ir_id is 0 or -1.
     */
    public boolean isDataInvalid() {
        return !ir_valid;
    }

    public boolean autoCheckFailed() {
        // Reports failure only when auto check is supported, the IR id is usable and the status
        // byte is non-zero. A non-zero status with ir_id 0 still returns false.
        return is_support_auto_check && !isIrIdInvalid() && auto_check_status != 0;
    }

    public byte getAddr() {
        return addr;
    }

    public boolean isPowerOn() {
        // Only the exact value 0x01 counts as on; 0x02 or any other byte reads as off.
        return onoff == 0x01;
    }

    public boolean isCharging() {
        return charge == 0x01;
    }

    public boolean isRoomtempInvalid() {
        if (room_temp == RfWukongStat.UNKOWN_DATA) {
            return true;
        }
        return false;
    }

    public int getTemp() {
        // Clamps the raw byte into 16..30 without changing the field: a stored 35 returns 30, 10
        // or any negative byte returns 16, and 24 passes through.
        if (temp < 16) {
            return 16;
        }
        if (temp > 30) {
            return 30;
        }
        return temp;
    }

    public void setPower(boolean on) {
        if (on) {
            onoff = 0x01;
        } else {
            onoff = 0;
        }
    }

    public void setPowerOpposStatus() {
        // Flips between 0 and 1; any value other than 0x01, such as 0x02, becomes 0x01.
        onoff = onoff == 0x01 ? (byte)0x00 : (byte)0x01;
    }

    /**
     * Two stats compare equal whenever either side has an unusable IR id, whatever their other
     * fields hold. Otherwise only power, mode, temperature, wind and wind direction are compared,
     * so addr, room_temp and the flags play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof RfWukongStat) {
            RfWukongStat s = (RfWukongStat) o;
            if (this == s) {
                return true;
            }
            if (isIrIdInvalid() || s.isIrIdInvalid()) {
                return true;
            }
            return onoff == s.onoff && mode == s.mode && temp == s.temp && wind == s.wind
                    && wind_direct == s.wind_direct;
        }
        return false;
    }

    public static String buildKeyForCheckFlag(Slave slave) {
        // A null slave falls back to "0", so every null caller shares one key. A slave whose sn is
        // 12345 gives the prefix followed by 12345_.
        String snAdd = "0";
        if (slave != null) {
            snAdd = String.valueOf(slave.sn) ;
        }
        return SF_CHECK_FLAG + snAdd +"_";
    }
}
