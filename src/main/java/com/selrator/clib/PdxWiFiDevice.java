/*
 * Describes one module on a Wi-Fi box: its address, install state, device type and a register
 * snapshot. Switch state is derived from that snapshot by type, using getValue as the single
 * bounds-checked reader of mtInfo.value.
 */
package com.selrator.clib;

import java.util.Locale;

public class PdxWiFiDevice {
    public byte model_addr;
    public byte stat;
    public static final byte STAT_INVALID = 0;
    public static final byte STAT_INSTALLING = 1;
    public static final byte STAT_INSTALLED = 2;

    public byte type;
    public static final byte PDX_TYPE_MT51RS = 1;
    public static final byte PDX_TYPE_MT61 = 2;
    public static final byte VALUE_ON = 1;
    public static final byte VALUE_OFF = 2;
    public PdxMtInfo mtInfo;

    /**
     * Valid module addresses run from 1 to 32 inclusive; PdxWiFiInfo.getMinNotBeUsedAddress scans
     * exactly this range.
     */
    public static final int MODEL_ADDRESS_MAX = 32;
    public static final int MODEL_ADDRESS_MIN = 1;

    public boolean isInstalled(){
        return (STAT_INSTALLED == stat);
    }

    public boolean isInstalling(){
        return (STAT_INSTALLING == stat);
    }

    public boolean isValid(){
        return (STAT_INVALID != stat);
    }

    /**
     * Zero-pads the address to two decimal digits, so address 5 becomes "05".
     */
    public String getName(){
        return String.format(Locale.CHINA, "%02d", model_addr);
    }

    /**
     * Returns true for any type other than the two known ones. For MT51RS, the read-back switch
     * value must equal VALUE_ON (1). For MT61, bit 5 of the status word must be 1.
     */
    public boolean isSwitchingIn(){
        boolean stat = true;
        if(PDX_TYPE_MT51RS == type){
            short nval = getValue(PdxMt51Info.MT51RS_KEY_T.MT51RS_KEY_SWITCH_ONOFF_R.ordinal());
            if(VALUE_ON != nval){
                stat = false;
            }
        }else if(PDX_TYPE_MT61 == type){
            short nval = getValue(PdxMt61Info.MT61_KEY_T.MT61_KEY_MOTOR_CTRL_STAT.ordinal());
            // The missing flag is needed because -1 shifted right by 5 and masked with 1 still
            // gives 1, so a missing value would otherwise read as switched in.
            boolean missing = (-1 == nval);
            nval >>= PdxMt61Info.STAT_BIT_SWITCH_IN;
            nval &= 1;
            if(missing || VALUE_ON != nval){
                stat = false;
            }
        }
        return stat;
    }

    /*根据key获取value*/
    public short getValue(int key){
        if(null != mtInfo && null != mtInfo.value && key >= 0 && key < mtInfo.value.length){
            return mtInfo.value[key];
        }

        return (short) -1;
    }
}
