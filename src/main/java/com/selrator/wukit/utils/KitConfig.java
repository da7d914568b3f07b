/*
 * Provides one lazily created configuration object. Its only setting is the kit type, fixed here
 * at KT_HI_SETS with no setter.
 */
package com.selrator.wukit.utils;

public class KitConfig {

    private static KitConfig _instance = null;

    private KitType kitType = KitType.KT_HI_SETS;

    public static KitConfig getInstance() {
        if (_instance == null) {
            _instance = new KitConfig();
        }
        return _instance;
    }

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private KitConfig() {

    }

    public KitType getKitType() {
        return kitType;
    }

    public static enum KitType {
        KT_WUJIA,
        KT_AIRPLUG,
        KT_TB,
        KT_EPLUG,
        KT_EH_AIRPLUG,
        KT_RF_SLF,
        KT_RF_HTL,
        KT_HY_THERMOSTAT,
        KT_KXM,
        KT_XINYUAN,
        KT_SETS,
        KT_HI_SETS,
    }
}
