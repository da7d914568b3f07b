package com.welbedex.shinephone.bean.smarthome;

/**
 * A request frame for a charger over Bluetooth: two start bytes, protocol, encryption, command,
 * payload length, payload, a checksum (low byte of the sum from protocol to the last payload
 * byte) and the end byte.
 */
public class BluetoothRequestMsgBean {

    /**
     * Build a frame with the setters, then call create(). Fields not set stay 0x00, and the
     * payload starts empty.
     */
    public static class Builder {
        private byte frame_1;
        private byte frame_2;
        private byte protocol;
        private byte encryption;
        private byte cmd;
        private byte[] prayload = new byte[0];
        private byte msgEnd;

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder setFrame_1(byte frame_1) {
            this.frame_1 = frame_1;
            return this;
        }

        public Builder setFrame_2(byte frame_2) {
            this.frame_2 = frame_2;
            return this;
        }

        public Builder setProtocol(byte protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setEncryption(byte encryption) {
            this.encryption = encryption;
            return this;
        }

        public Builder setCmd(byte cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder setPrayload(byte[] prayload) {
            // null is turned into an empty payload, so create() never fails on it. An empty
            // payload gives an 8-byte frame.
            this.prayload = prayload == null ? new byte[0] : prayload;
            return this;
        }

        public Builder setMsgEnd(byte msgEnd) {
            this.msgEnd = msgEnd;
            return this;
        }

        public byte[] create() {
            // Eight fixed bytes surround the payload. A 2-byte payload gives 10 bytes: checksum at
            // index 8, end byte at index 9.
            byte[] frame = new byte[prayload.length + 8];
            frame[0] = frame_1;
            frame[1] = frame_2;
            frame[2] = protocol;
            frame[3] = encryption;
            frame[4] = cmd;
            // Only the low 8 bits of the length fit here, so the payload must be at most 255
            // bytes.
            frame[5] = (byte) prayload.length;
            System.arraycopy(prayload, 0, frame, 6, prayload.length);
            int sum = 0;
            // Sums protocol, encryption, cmd, length and the payload. The & 0xFF adds bytes as
            // unsigned, so 0xFF counts as 255, not -1.
            for (int i = 2; i < prayload.length + 6; i++) {
                sum += frame[i] & 0xFF;
            }
            // Keeps the low byte of the sum. Example: 0x01 + 0x00 + 0x02 + 0x01 + 0xFF = 0x103
            // gives a checksum of 0x03.
            frame[prayload.length + 6] = (byte) sum;
            frame[prayload.length + 7] = msgEnd;
            return frame;
        }
    }
}
