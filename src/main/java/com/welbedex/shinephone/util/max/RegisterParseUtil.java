package com.welbedex.shinephone.util.max;

import java.util.Arrays;

/**
 * Takes the payload out of a checked Modbus reply (see ModbusUtil.checkModbus).
 */
public class RegisterParseUtil {

    /** The register bytes of a function 3/4 reply: two bytes per register, high byte first. */
    public static byte[] removePro17(byte[] frame) {
        // Expects a frame that passed checkModbus; then the count data bytes end just before the
        // CRC.
        int count = frame[2] & 0xFF;
        return Arrays.copyOfRange(frame, 3, 3 + count);
    }

    /** The register and value of a function 6 reply, two bytes each. */
    public static byte[] removePro17Fun6(byte[] frame) {
        // Bytes 2 to 5: register high and low, then value high and low.
        return Arrays.copyOfRange(frame, 2, 6);
    }
}
