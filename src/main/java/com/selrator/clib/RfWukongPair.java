/*
 * Holds matching progress as step counters, an error byte, and matched ids with a count; the
 * eleven error codes run from 0x00, meaning no error, to 0x0a.
 */
package com.selrator.clib;

public class RfWukongPair {
    public static final byte MS_WK_ERR_NONE = 0x00;
    public static final byte MS_WK_ERR_DEV_NETWORK = 0x01;
    public static final byte MS_WK_ERR_DEV_BUSY =  0x02;
    public static final byte MS_WK_ERR_WAIT_DEV_RESP = 0x03;
    public static final byte MS_WK_ERR_DEV_WAIT_IR_TIME_OUT = 0x04;
    public static final byte MS_WK_ERR_DEV_TRANS_IR = 0x05;
    public static final byte MS_WK_ERR_SERVER_NETWORK = 0x06;
    public static final byte MS_WK_ERR_SERVER_RESP =  0x07;
    public static final byte MS_WK_ERR_SERVER_IR = 0x08;
    public static final byte MS_WK_ERR_SERVER_DOWNLOAD_CODE = 0x09;
    public static final byte MS_WK_ERR_IR_TO_DEVICE_TIMEOUT = 0x0a;
    
    public short num;
    public short matched_id;
    public short[] matched_ids;
    public byte max_step;
    public byte cur_step;  //1 - 发送命令   2 - 等待红外信号    3 - 匹配结果
    public byte error;
}
