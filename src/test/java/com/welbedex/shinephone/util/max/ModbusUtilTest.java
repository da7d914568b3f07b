package com.welbedex.shinephone.util.max;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Modbus RTU frames of the local tool: CRC-16/Modbus on what is built, and replies checked by it. */
public class ModbusUtilTest {

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /** A reply of function 3 carrying the given register values, with its CRC. */
    private static byte[] readReply(int... registers) {
        byte[] frame = new byte[5 + registers.length * 2];
        frame[0] = 1;
        frame[1] = 3;
        // Byte count, two per register; checkModbus must find it agree with the data length.
        frame[2] = (byte) (registers.length * 2);
        for (int i = 0; i < registers.length; i++) {
            frame[3 + i * 2] = (byte) (registers[i] >> 8);
            frame[4 + i * 2] = (byte) registers[i];
        }
        // The CRC covers every byte before it and goes in low byte first, as Modbus RTU sends it.
        int crc = ModbusUtil.crc16(frame, 0, frame.length - 2);
        frame[frame.length - 2] = (byte) crc;
        frame[frame.length - 1] = (byte) (crc >> 8);
        return frame;
    }

    @Test
    public void crcIsModbusCrc16() {
        // 0x4B37 is the standard check value of CRC-16/Modbus for the ASCII text 123456789.
        assertEquals(0x4B37, ModbusUtil.crc16("123456789".getBytes(StandardCharsets.US_ASCII), 0, 9));
    }

    @Test
    public void readFrameCarriesItsCrcLowByteFirst() {
        // Slave 1, function 3, start 0, count 10; the CRC 0xCDC5 goes out as C5 CD.
        assertArrayEquals(bytes(0x01, 0x03, 0x00, 0x00, 0x00, 0x0A, 0xC5, 0xCD), ModbusUtil.sendMsg(3, 0, 10));
        // {3, 28, 29} reads the two registers 28 and 29
        byte[] pair = SocketClientUtil.sendMsgToServer(null, new int[]{3, 28, 29});
        assertArrayEquals(bytes(0x01, 0x03, 0x00, 0x1C, 0x00, 0x02), java.util.Arrays.copyOf(pair, 6));
        assertTrue(ModbusUtil.checkCrc(pair));
    }

    @Test
    public void writeMultipleFrameCountsItsRegisters() {
        // The first array gives function, first and last register: 3500 is 0x0DAC, 3500..3502 is
        // three registers, so six data bytes.
        byte[] frame = SocketClientUtil.sendMsgToServer10(null, new int[]{0x10, 3500, 3502}, new int[]{7, 0x4142, 0x4344});
        assertArrayEquals(bytes(0x01, 0x10, 0x0D, 0xAC, 0x00, 0x03, 0x06, 0x00, 0x07, 0x41, 0x42, 0x43, 0x44),
                java.util.Arrays.copyOf(frame, 13));
        // 13 bytes of frame plus 2 of CRC.
        assertEquals(15, frame.length);
        assertTrue(ModbusUtil.checkCrc(frame));
    }

    @Test
    public void goodReplyPassesAndIsParsed() {
        byte[] reply = readReply(0x0001, 0x1170);
        assertTrue(ModbusUtil.checkModbus(reply));
        byte[] data = RegisterParseUtil.removePro17(reply);
        // obtainValueHAndL joins the first two registers high word first: 0x0001 and 0x1170 give
        // 0x00011170.
        assertEquals(1, MaxWifiParseUtil.obtainValueOne(data));
        assertEquals(0x00011170, MaxWifiParseUtil.obtainValueHAndL(data));
    }

    @Test
    public void replyWithBadCrcIsRejected() {
        byte[] reply = readReply(42);
        // One flipped bit in the CRC, or in the data with the CRC kept, must each make the reply
        // fail.
        reply[reply.length - 1] ^= 0x01;
        assertFalse(ModbusUtil.checkModbus(reply));
        byte[] changed = readReply(42);
        changed[4] = 43;
        assertFalse(ModbusUtil.checkModbus(changed));
    }

    @Test
    public void shortOrExceptionRepliesAreRejected() {
        byte[] reply = readReply(42, 43);
        reply[2] = 2; // says one register but carries two
        // The CRC is redone so that only the byte count is wrong.
        int crc = ModbusUtil.crc16(reply, 0, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        assertFalse(ModbusUtil.checkModbus(reply));

        // 0x83 is function 3 with the exception bit 0x80 set; even with a good CRC it must be
        // rejected.
        byte[] exception = bytes(0x01, 0x83, 0x02, 0, 0);
        crc = ModbusUtil.crc16(exception, 0, 3);
        exception[3] = (byte) crc;
        exception[4] = (byte) (crc >> 8);
        assertFalse(ModbusUtil.checkModbus(exception));
    }

    @Test
    public void writeReplyMustEchoFunction6() {
        // A function 6 reply echoes the request, so a frame built here for function 6 must pass as
        // that reply.
        byte[] echo = ModbusUtil.sendMsg(6, 1, 1);
        assertTrue(MaxUtil.checkReceiverFull(echo));
        assertFalse(MaxUtil.checkReceiverFull(ModbusUtil.sendMsg(3, 1, 1)));
        // The value byte changes but the CRC does not, so the echo must fail.
        echo[5] = 0;
        assertFalse(MaxUtil.checkReceiverFull(echo));
    }
}
