/*
 * Device type whose info class is KxmWireInfo. getDevInfo returns the base info only when it is
 * that class, otherwise null. generateDev wraps it in a KxmWireDev.
 */
package com.selrator.wukit.support_devs.kxm;

import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

public class KitKxmWireDevType extends KitBaseUdpDevType{

    public KitKxmWireDevType(int[] devTypes, int[][] devExtTypes){
        super(devTypes, devExtTypes);
    }

    @Override
    public String getInfoClassName(){
        return "kxm/KxmWireInfo";
    }
    
    @Override
    public KxmWireInfo getDevInfo(int handle){
        BaseUdpDevInfo t = super.getDevInfo(handle);
        if(t instanceof KxmWireInfo){
            t = (KxmWireInfo)t;
        } else {
            t = null;
        }
        return (KxmWireInfo)t;
    }

    @Override
    public KxmWireDev generateDev(int handle){
        KxmWireInfo i = getDevInfo(handle);
        // A null here means the handle's info was missing or of another class, so no device is
        // created.
        if(i!=null){
            return new KxmWireDev(i);
        }
        return null;
    }

}
