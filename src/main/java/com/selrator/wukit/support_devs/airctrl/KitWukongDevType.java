/*
 * Describes the integrated unit's device type. It builds a flag bitset with bits 0 to 5 set and
 * fetches device info through the same native call the air-conditioner socket uses. It wraps that
 * info in an AirplugDev, or returns null when no info comes back.
 */
package com.selrator.wukit.support_devs.airctrl;

import com.selrator.clib.CLib;
import com.selrator.wukit.support_devs.KitBaseDevType;

import java.util.BitSet;

/**
 * 无孔一体主机 feature_id 1200-1299
 *
 */
public class KitWukongDevType extends KitBaseDevType {

    public KitWukongDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }
    
    @Override
    public BitSet getInfoFlag() {
        
        BitSet flag = new BitSet();
        
        // 前6个bit正好也是空调插座的
        for (int i=0; i<6; i++) {
            flag.set(i);
        }
        
        return flag;
    }
    
    @Override
    public AirplugInfo getDevInfo(int handle) {
        
        // 与空插的一样
        return CLib.ClSdkGetDevAirplug(handle, getInfoFlag());
    }
    
    @Override
    public AirplugDev generateDev(int handle) {
        
        AirplugInfo info = getDevInfo(handle);
        
        return (info == null) ? null : new AirplugDev(info);
    }
}
