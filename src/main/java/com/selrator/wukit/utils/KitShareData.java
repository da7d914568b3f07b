/*
 * Holds the process-wide singletons that kit code reaches through static fields: the user manager,
 * the SDK event dispatcher, the device type helper and the kit itself. The helper and the kit are
 * chosen once, during class initialization, from KitConfig's kit type. Both switches test the same
 * value, so the two stay matched. Static initializers run in textual order, so userManager and
 * eventDispatcher exist before the helper and kit are picked. Code such as KitUser.updateUserInfo
 * reaches devTypeHelper through this class, which triggers that initialization on first use.
 */
package com.selrator.wukit.utils;

import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.WuJiaKit;
import com.selrator.wukit.kits.clibevent.SdkEventDispatcher;
import com.selrator.wukit.support_devs.KitDevTypeHelper;
import com.selrator.wukit.support_devs.KitWuJiaTypeHelper;
import com.selrator.wukit.support_devs.airctrl.AirplugKit;
import com.selrator.wukit.support_devs.airctrl.KitAirplugTypeHelper;
import com.selrator.wukit.support_devs.eh_wk.EhAirplugKit;
import com.selrator.wukit.support_devs.eh_wk.KitEhAirplugTypeHelper;
import com.selrator.wukit.support_devs.hi_sets.HiSetsKit;
import com.selrator.wukit.support_devs.hi_sets.KitHiSetsTypeHelper;
import com.selrator.wukit.support_devs.hyth.HyThermostatKit;
import com.selrator.wukit.support_devs.hyth.KitHythTypeHelper;
import com.selrator.wukit.support_devs.kxm.KitKxmTypeHelper;
import com.selrator.wukit.support_devs.kxm.KxmKit;
import com.selrator.wukit.support_devs.rfhtl.KitRfHtlTypeHelper;
import com.selrator.wukit.support_devs.rfhtl.RfHtlKit;
import com.selrator.wukit.support_devs.rfslf.KitRfSlfTypeHelper;
import com.selrator.wukit.support_devs.rfslf.RfSlfKit;
import com.selrator.wukit.support_devs.tb_pump.KitTbTypeHelper;
import com.selrator.wukit.support_devs.tb_pump.TbPumpKit;
import com.selrator.wukit.support_devs.wuneng.EplugKit;
import com.selrator.wukit.support_devs.wuneng.KitEplugTypeHelper;
import com.selrator.wukit.support_devs.xinyuan.KitXinYuanTypeHelper;
import com.selrator.wukit.support_devs.xinyuan.XinYuanKit;
import com.selrator.wukit.user.KitUserManager;

public class KitShareData {

    /**
     * Holds the same object that any KitUserManager.getInstance call returns.
     */
    public static KitUserManager userManager = KitUserManager.getInstance();
    public static SdkEventDispatcher eventDispatcher = SdkEventDispatcher.getInstance();
    public static KitDevTypeHelper devTypeHelper = initTypeHelper();
    public static BaseKit kit = initKit();

    private static BaseKit initKit() {
        // During class initialization kit is still null here, so the switch always runs. The field
        // initializer then stores the returned value into kit again.
        if (kit == null) {
            KitConfig config = KitConfig.getInstance();

            // With the configured KT_HI_SETS this picks HiSetsKit.getInstance_2().
            switch (config.getKitType()) {
                case KT_WUJIA:
                    kit = WuJiaKit.getInstance_2();
                    break;

                case KT_AIRPLUG:
                    kit = AirplugKit.getInstance();
                    break;

                case KT_TB:
                    kit = TbPumpKit.getInstance();
                    break;

                case KT_EPLUG:
                    kit = EplugKit.getInstance();
                    break;

                case KT_EH_AIRPLUG:
                    kit = EhAirplugKit.getInstance_2();
                    break;

                case KT_RF_SLF:
                    kit = RfSlfKit.getInstance();
                    break;

                case KT_RF_HTL:
                    kit = RfHtlKit.getInstance();
                    break;

                case KT_HY_THERMOSTAT:
                    kit = HyThermostatKit.getInstance();
                    break;

                case KT_KXM:
                    kit = KxmKit.getInstance();
                    break;
                case KT_XINYUAN:
                    kit = XinYuanKit.getInstance();
                    break;
                case KT_HI_SETS:
                    kit = HiSetsKit.getInstance_2();
                    break;

                // Reached by KT_SETS, the only enum constant without its own case.
                default:
                    kit = WuJiaKit.getInstance_2();
                    break;
            }
        }
        return kit;
    }

    private static KitDevTypeHelper initTypeHelper() {
        // Follows the same null check and initialization order as initKit. With KT_HI_SETS this
        // yields KitHiSetsTypeHelper.
        if (devTypeHelper == null) {
            KitConfig config = KitConfig.getInstance();
            // Its cases mirror initKit's, so each kit type pairs a kit with its own helper, and
            // KT_SETS again falls to the WuJia default.
            switch (config.getKitType()) {
                case KT_WUJIA:
                    devTypeHelper = KitWuJiaTypeHelper.getInstance();
                    break;

                case KT_AIRPLUG:
                    devTypeHelper = KitAirplugTypeHelper.getInstance();
                    break;

                case KT_TB:
                    devTypeHelper = KitTbTypeHelper.getInstance();
                    break;

                case KT_EPLUG:
                    devTypeHelper = KitEplugTypeHelper.getInstance();
                    break;

                case KT_EH_AIRPLUG:
                    devTypeHelper = KitEhAirplugTypeHelper.getInstance();
                    break;

                case KT_RF_SLF:
                    devTypeHelper = KitRfSlfTypeHelper.getInstance();
                    break;

                case KT_RF_HTL:
                    devTypeHelper = KitRfHtlTypeHelper.getInstance();
                    break;

                case KT_HY_THERMOSTAT:
                    devTypeHelper = KitHythTypeHelper.getInstance();
                    break;

                case KT_KXM:
                    devTypeHelper = KitKxmTypeHelper.getInstance();
                    break;
                case KT_XINYUAN:
                    devTypeHelper = KitXinYuanTypeHelper.getInstance();
                    break;
                case KT_HI_SETS:
                    devTypeHelper = KitHiSetsTypeHelper.getInstance();
                    break;
                default:
                    devTypeHelper = KitWuJiaTypeHelper.getInstance();
                    break;
            }
        }
        return devTypeHelper;
    }
}
