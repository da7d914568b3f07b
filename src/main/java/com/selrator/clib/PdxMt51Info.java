/*
 * Names the register slots of a type-1 (MT51RS) device. Each constant's ordinal is the index that
 * PdxWiFiDevice.getValue reads from the inherited value array.
 */
package com.selrator.clib;

public class PdxMt51Info extends PdxMtInfo{

    public enum MT51RS_KEY_T{
        MT51RS_KEY_RW_ADDR,
        MT51RS_KEY_BAUD_RATE,
        MT51RS_KEY_UART_ATTR,
        MT51RS_KEY_SWITCH_ONOFF_W,
        MT51RS_KEY_VERSION,
        MT51RS_KEY_SWITCH_ONOFF_R,
        MT51RS_KEY_TOTAL_TIME,
        MT51RS_KEY_FAILED_TIME,
        MT51RS_KEY_JUDGE_TIME,
        MT51RS_KEY_ERR_CODE,
        MT51RS_KEY_MAX,
    }
}
