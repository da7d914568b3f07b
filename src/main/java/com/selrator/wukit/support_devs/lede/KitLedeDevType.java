/*
 * Lede device type, built from sub-type and ext-type tables like its base. It names
 * "lede/LedeInfo" as its info class and turns a handle into a typed LedeInfo and then a LedeDev.
 */
package com.selrator.wukit.support_devs.lede;

import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

public class KitLedeDevType extends KitBaseUdpDevType{

    public KitLedeDevType(int[] subTypes, int[][] extTypes) {
        super(subTypes, extTypes);
    }

    @Override
    public String getInfoClassName() {
        return "lede/LedeInfo";
    }

    /**
     * Narrows the base info for the handle to LedeInfo. It returns null when the base lookup
     * yields null or another info type.
     */
    public LedeInfo getDevInfo(int handle){
        BaseUdpDevInfo info = super.getDevInfo(handle);
        LedeInfo mInfo = null;
        if(info instanceof LedeInfo){
            mInfo = (LedeInfo)info;
        }

        return mInfo;
    }

    /**
     * Gives null whenever getDevInfo(handle) does, so callers must check before use.
     */
    public LedeDev generateDev(int handle){
        LedeInfo info = getDevInfo(handle);
        LedeDev dev = null;
        if(info!= null)
            dev = new LedeDev(info);
        return dev;
    }

}
