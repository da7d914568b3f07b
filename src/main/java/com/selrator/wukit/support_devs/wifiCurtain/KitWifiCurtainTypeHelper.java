/*
 * Lazily created single helper whose type list holds one curtain-motor type, subtype 101 with ext
 * type 1. The private constructor registers it, so getInstance is the only way to obtain one.
 */
package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.wukit.support_devs.KitDevTypeHelper;

/**
 * 窗帘电机设备型号判断辅助类
 */

public class KitWifiCurtainTypeHelper extends KitDevTypeHelper {
    static private KitWifiCurtainTypeHelper _instance = null;

    static public KitWifiCurtainTypeHelper getInstance() {
        if (_instance == null) {
            _instance = new KitWifiCurtainTypeHelper();
        }

        return _instance;
    }

    private KitWifiCurtainTypeHelper() {
        int[] subtypes = {101};
        int[][] exttypes = {{1}};
        KitWifiCurtainDevType curtainType = new KitWifiCurtainDevType(subtypes, exttypes);
        supportDevType.add(curtainType);
    }
}
