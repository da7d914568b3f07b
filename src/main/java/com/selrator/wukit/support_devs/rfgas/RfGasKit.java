/*
 * Kit-level entry for gas detectors. Each call resolves the handle to an RfGasDev through the user
 * manager and forwards to it. A failed lookup returns null for the info query and a lookup code
 * for commands. One instance is created on the first getInstance call and reused afterwards.
 */
package com.selrator.wukit.support_devs.rfgas;

import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class RfGasKit extends BaseRfKit implements KitRfGasApi {

    private static RfGasKit _instance=null;
    public static RfGasKit getInstance() {
        if (_instance==null)
            _instance=new RfGasKit();

        return _instance;
    }

    protected RfGasKit(){
    }

    @Override
    public BaseKit.DevType getDevType(int handle) {
        IntParam ret=IntParam.valueOf(0);

        RfGasDev rfSlfDev = getRfGasDev(handle, ret);
        // Any handle that is not a gas slave, including an unknown one, reports DEV_MAX.
        return rfSlfDev == null ? BaseKit.DevType.DEV_MAX : BaseKit.DevType.DEV_GAS;
    }

    private RfGasDev getRfGasDev(int handle, IntParam ret) {

        // Codes: 0 when found, -5 when no RF slave has this handle, -2 when the slave exists but
        // is another device kind.
        ret.setValue(0);

        BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
        if (dev==null) {

            ret.setValue(-5);
            dev = null;
        } else if (!(dev instanceof RfGasDev)){

            ret.setValue(-2);
            dev = null;
        }
        else {
            dev=(RfGasDev)dev;
        }

        return (RfGasDev) dev;
    }

    @Override
    public RfGasInfo rfGasGetInfo(int handle) {
        IntParam ret=IntParam.valueOf(0);

        RfGasDev thermDev = getRfGasDev(handle, ret);
        return thermDev==null ? null : thermDev.rfGasGetInfo();
    }

    @Override
    public int rfGasPauseAlarm(int handle, int isPause) {
        IntParam ret=IntParam.valueOf(0);

        RfGasDev thermDev = getRfGasDev(handle, ret);
        // The isPause argument reaches RfGasDev.rfGasPauseAlarm as its time value.
        return thermDev==null ? ret.getValue() : thermDev.rfGasPauseAlarm(isPause);
    }

    @Override
    public int rfGasHistory(int handle, int lastTime) {

        IntParam ret=IntParam.valueOf(0);

        RfGasDev thermDev = getRfGasDev(handle, ret);
        return thermDev==null ? ret.getValue() : thermDev.rfGasHistory(lastTime);
    }

    @Override
    public int rfGasNewHistory(int handle, int lastTime) {
        IntParam ret=IntParam.valueOf(0);

        RfGasDev thermDev = getRfGasDev(handle, ret);
        // A lookup failure returns -5 or -2 unmapped, while a found device's result has already
        // been mapped by KitRs.clibRsMap.
        return thermDev==null ? ret.getValue() : thermDev.rfGasNewHistory(lastTime);
    }
}
