/*
 * Adds STM firmware upgrade to a Wi-Fi device. It reports whether a newer version exists and asks
 * the library to permit the upgrade for the device handle.
 */
package com.selrator.wukit.dev;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.devapi.StmUpgradeApi;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.kits.KitRs;

//STM升级接口
public class StmUpgradeDev extends BaseWifiDev implements StmUpgradeApi {

    public StmUpgradeDev(BaseWifiDevInfo devInfo){
        super(devInfo);
        getVersionInfo();
    }
    @Override
    public boolean isNewVerionAvailable() {
        ClibModuleVersion clibModuleVersion = getVersionInfo();
        // True when the library sets stm_can_update, or otherwise when the current version
        // compares below the newest version.
        return clibModuleVersion.stm_can_update ||
                (clibModuleVersion.stm_cur_version.compareTo(clibModuleVersion.stm_newest_version) < 0);
    }

    @Override
    public int stmUpgrade() {
        int clibRs = CLib.ClCommUdpPermitStmUpgrade(this.devInfo.commonInfo.handle);
        return KitRs.clibRsMap(clibRs);
    }
}
