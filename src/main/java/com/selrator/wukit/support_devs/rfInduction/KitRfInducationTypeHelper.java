/*
 * Singleton type table for RF infrared induction slaves. On construction it registers one
 * KitRfInductionDevType in the inherited supportDevType list, matching sub type 30 with ext type
 * 40.
 */
package com.selrator.wukit.support_devs.rfInduction;

import com.selrator.wukit.support_devs.rfgw.KitRfgwTypeHelper;

/**
 * Rf对设备类型判断和构建
 *
 */
public class KitRfInducationTypeHelper extends KitRfgwTypeHelper {
    private static KitRfInducationTypeHelper _instance = null;

    public static KitRfInducationTypeHelper getInstance(){
        if(_instance == null){
            _instance = new KitRfInducationTypeHelper();
        }
        return _instance;
    }

    protected KitRfInducationTypeHelper() {
        // 红外感应的子类型与扩展类型
        int[] subTypes = new int[]{30};
        int[][] extTypes = new int[][]{{ 40 }};
        // extTypes row 0 holds the ext types allowed for subTypes[0], so here sub type 30 pairs
        // only with 40.
        KitRfInductionDevType RFDoorMagnetDev = new KitRfInductionDevType(subTypes, extTypes);
        supportDevType.add(RFDoorMagnetDev);

    }


}
