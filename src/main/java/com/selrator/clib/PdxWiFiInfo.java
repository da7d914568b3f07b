/*
 * Holds the status of one Wi-Fi box and its attached modules, and decides whether the box is
 * switched in. A box of type TYPE_DBOX decides from its own switch bitmasks. A box of type
 * TYPE_485 decides from its device array, delegating to each PdxWiFiDevice. The remaining methods
 * look up devices by address and find the lowest free address in the 1–32 range.
 */
package com.selrator.clib;

public class PdxWiFiInfo {
    public byte type;
    public static final byte TYPE_DBOX = 1;
    public static final byte TYPE_485 = 2;

    public byte hw_ver;
    public byte switch_onoff;
    public byte switch_mask;
    public static final byte SWITCH_BIT0 = 0;

    public PdxWiFiDevice[] device;

    public boolean isDataValid(){
        return TYPE_DBOX == type || TYPE_485 == type;
    }

    /**
     * Reads one bit of switch_mask; for example, a mask of 0x01 with bit 0 gives true. Only bits
     * 0–7 are meaningful for a byte mask.
     */
    public boolean isBitValid(byte bit){
        return 1 == ((switch_mask >> bit) & 1);
    }

    /**
     * The compound assignment narrows the int result back to a byte, so only bits 0–7 can be set
     * or cleared.
     */
    public void setBitValid(byte bit, boolean valid){
        if(valid){
            switch_mask |= (1 << bit);
        }else{
            switch_mask &= (~(1 << bit));
        }
    }

    public boolean isBitEnable(byte bit){
        return 1 == ((switch_onoff >> bit) & 1);
    }

    public void setBitEnable(byte bit, boolean enable){
        if(enable){
            switch_onoff |= (1 << bit);
        }else{
            switch_onoff &= (~(1 << bit));
        }
    }

    public boolean hasInstallingDevice(){
        if(null != device){
            for(PdxWiFiDevice dev: device){
                if(dev.isInstalling()){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Any type other than TYPE_DBOX or TYPE_485 makes isSwitchingIn return false, so such a box
     * always reports an alarm.
     */
    public boolean isAlarm(){
        return !isSwitchingIn();
    }

    /**
     * For TYPE_485, returns false if the device array is null or empty. Null entries and invalid
     * devices are skipped. Any valid device that is not switching in gives false, so an array
     * holding only invalid devices gives true. For TYPE_DBOX, bit 0 must be both valid in
     * switch_mask and on in switch_onoff.
     */
    public boolean isSwitchingIn(){
        boolean si = false;
        if(TYPE_485 == type){
            if(null != device && device.length > 0){
                for(PdxWiFiDevice dev : device){
                    if(null == dev || dev.isValid()){
                        if(null == dev || dev.isSwitchingIn()){
                            continue;
                        }

                        return false;
                    }
                }
                si = true;
            }else{
                si = false;
            }
        }else if(TYPE_DBOX == type){
            if(isBitValid(SWITCH_BIT0) && isBitEnable(SWITCH_BIT0)){
                si = true;
            }else{
                si = false;
            }
        }
        return si;
    }

    public boolean is485Device(){
        return (TYPE_485 == type);
    }

    public int getDeviceCount(){
        return (null != device ? device.length : 0);
    }

    /**
     * Returns the first non-null device whose model_addr matches, or null if there is none.
     */
    public PdxWiFiDevice getDeviceByAddress(byte model_addr){
        PdxWiFiDevice pdxDev = null;

        if(null != device){
            for(PdxWiFiDevice dev: device){
                if(null == dev){
                    continue;
                }

                if(model_addr == dev.model_addr){
                    pdxDev = dev;
                    break;
                }
            }
        }

        return pdxDev;
    }

    /**
     * Scans addresses 1 to 32 and returns the lowest one no device uses; for example, used
     * addresses {1, 2, 4} give 3. If all 32 are taken, or the device array is null or empty, it
     * returns 32.
     */
    public byte getMinNotBeUsedAddress(){
        byte notBeUsedAddr = PdxWiFiDevice.MODEL_ADDRESS_MAX;
        boolean find = false;

        if(null != device && device.length > 0){
            for(byte i = PdxWiFiDevice.MODEL_ADDRESS_MIN; i <= PdxWiFiDevice.MODEL_ADDRESS_MAX; i++){
                find = false;
                for(PdxWiFiDevice dev : device){
                    if(null == dev){
                        continue;
                    }

                    if(i == dev.model_addr){
                        find = true;
                        break;
                    }
                }

                if(!find){
                    notBeUsedAddr = i;
                    break;
                }
            }
        }

        return notBeUsedAddr;
    }
}
