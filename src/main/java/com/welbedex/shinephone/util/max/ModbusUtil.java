package com.welbedex.shinephone.util.max;

/**
 * Modbus RTU frames that the local tool exchanges with the device: requests for functions 3, 4, 6
 * and 16, and the check of a reply. Every frame is address, function, data, then the CRC-16
 * (poly 0xA001, init 0xFFFF) low byte first.
 */
public class ModbusUtil {
    /** Slave address of the device behind its Wi-Fi module. */
    public static final int ADDRESS = 0x01;

    /**
     * A request of function fun at register reg. For 3 and 4 value is the number of registers to
     * read; for 6 it is the value to write.
     */
    public static byte[] sendMsg(int fun, int reg, int value) {
        // Address, function, register and value take six bytes; the CRC takes two. Register and
        // value are cut to 16 bits.
        byte[] frame = new byte[8];
        frame[0] = (byte) ADDRESS;
        frame[1] = (byte) fun;
        frame[2] = (byte) (reg >> 8);
        frame[3] = (byte) reg;
        frame[4] = (byte) (value >> 8);
        frame[5] = (byte) value;
        putCrc(frame);
        return frame;
    }

    /** A function-16 request writing values into consecutive registers from reg. */
    public static byte[] sendMsg10(int reg, int[] values) {
        int count = values.length;
        // Address, function, register, register count, byte count, 2 bytes per value, then 2 CRC
        // bytes: 7 + 2n + 2.
        byte[] frame = new byte[9 + count * 2];
        frame[0] = (byte) ADDRESS;
        frame[1] = 0x10;
        frame[2] = (byte) (reg >> 8);
        frame[3] = (byte) reg;
        frame[4] = (byte) (count >> 8);
        frame[5] = (byte) count;
        // The byte count is a single byte, so values may hold at most 127 entries.
        frame[6] = (byte) (count * 2);
        for (int i = 0; i < count; i++) {
            frame[7 + i * 2] = (byte) (values[i] >> 8);
            frame[8 + i * 2] = (byte) values[i];
        }
        putCrc(frame);
        return frame;
    }

    /** CRC-16/Modbus of len bytes from offset. */
    public static int crc16(byte[] bytes, int offset, int len) {
        // Reflected CRC-16 with poly 0xA001 and init 0xFFFF. Over "123456789" it gives 0x4B37.
        int crc = 0xFFFF;
        for (int i = offset; i < offset + len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xA001;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return crc;
    }

    /** Writes the CRC of everything before the last two bytes into them. */
    private static void putCrc(byte[] frame) {
        int crc = crc16(frame, 0, frame.length - 2);
        // Modbus sends the CRC low byte first, unlike the other 16-bit fields.
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
    }

    /** True when the frame is long enough and its last two bytes are its CRC. */
    public static boolean checkCrc(byte[] frame) {
        // Address, function and the two CRC bytes are the least a frame can hold.
        if (frame == null || frame.length < 4) {
            return false;
        }
        int crc = crc16(frame, 0, frame.length - 2);
        return (frame[frame.length - 2] & 0xFF) == (crc & 0xFF)
                && (frame[frame.length - 1] & 0xFF) == ((crc >> 8) & 0xFF);
    }

    /**
     * True for a whole, correct reply: right CRC, no exception flag on the function, and the length
     * its function calls for (3/4: byte count + 5; 6 and 16: 8).
     */
    public static boolean checkModbus(byte[] frame) {
        if (!checkCrc(frame) || frame.length < 5) {
            return false;
        }
        // An exception reply carries the function with 0x80 set and falls to the default, so it
        // never counts as correct.
        int fun = frame[1] & 0xFF;
        switch (fun) {
            case 0x03:
            case 0x04:
                // Address, function, byte count, data and 2 CRC bytes. Example: a read of 2
                // registers has byte count 4 and 9 bytes in all.
                return frame.length == (frame[2] & 0xFF) + 5;
            case 0x06:
            case 0x10:
                return frame.length == 8;
            default:
                return false;
        }
    }
}
