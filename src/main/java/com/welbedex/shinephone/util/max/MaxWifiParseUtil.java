package com.welbedex.shinephone.util.max;

/**
 * Reads register values out of register bytes (two bytes each, high byte first).
 */
public class MaxWifiParseUtil {

    /** The first register as an unsigned 16-bit value. */
    public static int obtainValueOne(byte[] bytes) {
        // Needs at least two bytes. Example: {0x12, 0x34} gives 0x1234 = 4660.
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    /** The first two registers as one 32-bit value, the first being the high word. */
    public static int obtainValueHAndL(byte[] bytes) {
        // Register 1 is bytes 2 and 3, zero when absent. A high word of 0x8000 or more gives a
        // negative int.
        return (obtainValueOne(bytes) << 16) | obtainValueOne(subBytes(bytes, 1, 0, 1));
    }

    /**
     * count registers from register index pos, counting from byte offset of src. Bytes past the end
     * of src read as 0.
     */
    public static byte[] subBytes(byte[] src, int pos, int offset, int count) {
        // A count below 0 throws NegativeArraySizeException. Example: pos 1, offset 0, count 1
        // copies bytes 2 and 3.
        byte[] out = new byte[count * 2];
        int start = offset + pos * 2;
        for (int i = 0; i < out.length; i++) {
            int j = start + i;
            if (j >= 0 && j < src.length) {
                out[i] = src[j];
            }
        }
        return out;
    }
}
