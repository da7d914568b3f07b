/*
 * Device type for these thermostats, built from subtype and ext-type arrays. It narrows the base
 * info lookup to HyThermostatInfo and builds a HyThermostatDev from that info.
 */
package com.selrator.wukit.support_devs.hyth;

import com.selrator.wukit.devdata.BaseUdpDevInfo;
import com.selrator.wukit.support_devs.KitBaseUdpDevType;

public class KitHythDevType extends KitBaseUdpDevType{

    public KitHythDevType(int[] devTypes, int[][] devExtTypes){
        super(devTypes, devExtTypes);
    }

    @Override
    public String getInfoClassName(){
        return "hyth/HyThermostatInfo";
    }
    
    @Override
    public HyThermostatInfo getDevInfo(int handle){
        BaseUdpDevInfo t = super.getDevInfo(handle);
        // Any other info class yields null, and generateDev then returns null instead of a device.
        if(t instanceof HyThermostatInfo){
            t = (HyThermostatInfo)t;
        } else {
            t = null;
        }
        return (HyThermostatInfo)t;
    }

    @Override
    public HyThermostatDev generateDev(int handle){
        HyThermostatInfo i = getDevInfo(handle);
        if(i!=null){
            return new HyThermostatDev(i);
        }
        return null;
    }
}
