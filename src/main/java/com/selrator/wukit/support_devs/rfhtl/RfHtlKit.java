/*
 * Single entry point for Htl slave commands addressed by slave handle. Each call resolves the
 * handle to an RfHtlDev with getRfHtlDev, then forwards the remaining arguments to that device's
 * RfHtlApi method; when resolution fails, the error code it set is returned instead.
 * createEventClass also gives the event pump an HtlEventMapper for native events 1200 to 1299.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.kits.BaseKit;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.support_devs.rfgw.BaseRfKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class RfHtlKit extends BaseRfKit implements KitRfHtlfApi {

    /**
     * Lazily creates the one shared kit on first call; later calls return the same object.
     */
    public static RfHtlKit getInstance() {
        if (_instance == null) {
            _instance = new RfHtlKit();
        }
        return _instance;
    }

    /**
     * Protected, so other code obtains the kit through getInstance().
     */
    protected  RfHtlKit() {
    }

    @Override
    protected void createEventClass() {
        // Base registrations run first; the Htl mapper is then added to the shared pump.
        super.createEventClass();
        ClibEventPump cep = ClibEventPump.getInstance();

        HtlEventMapper sem = new HtlEventMapper(1200, 1299);
        cep.addEventMapper(sem);
    }

    // 根据设备句柄返回设备RfHtlDev
    private RfHtlDev getRfHtlDev(int handle, IntParam ret) {
        // Reset to 0 so the caller's starting value does not leak into the result.
        ret.setValue(0);
        RfHtlDev ht = null;
        BaseRfDev dev = KitUserManager.getInstance().findRfSlave(handle);
        if (dev == null ) {
            // -5 when no slave has this handle.
            ret.setValue(-5);
        } else if (!(dev instanceof RfHtlDev)) {
            // -2 when the handle belongs to a slave of another type; no cast is tried.
            ret.setValue(-2);
        } else {
            ht = (RfHtlDev) dev;
        }
        return ht;
    }

    @Override
    public BaseKit.DevType getDevType(int handle) {
        // The error code is unused here; any failure to resolve yields DEV_MAX.
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev ht = getRfHtlDev(handle, ret );
        return ht == null ? BaseKit.DevType.DEV_MAX : BaseKit.DevType.DEV_RF_HTL;
    }

    /********************************************************************/
    //////////////////////////////// 设备 API //////////////////////////////////
    @Override
    public RfHtlInfo rfHtlGetInfo(int slaveHandle) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev rfSlfDev = getRfHtlDev(slaveHandle, ret);
        // Returns null on failure; the error code from getRfHtlDev is dropped.
        return rfSlfDev == null ? null : rfSlfDev.rfhtlGetInfo();
    }
    @Override
    public int rshtlEnterAdminPsd(int slaveHandle, String adminPasswd) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        // Pattern shared by every command below: on failure return -5 or -2 from getRfHtlDev,
        // otherwise the device's mapped CLib result.
        return dev == null ? ret.getValue() : dev.rshtlEnterAdminPsd(adminPasswd);
    }
    @Override
    public int rshtlSetName(int slaveHandle, ClibHtlUserMangeNameParam name ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetName(name);
    }
    @Override
    public int rshtlSetPic(int slaveHandle, ClibHtlUserManagePicParam pic ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetPic(pic);
    }
    @Override
    public int rshtlSetBind(int slaveHandle, ClibHtlUserManageBindParam bind ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetBind(bind);
    }
    @Override
    public int rshtlSetUnbind(int slaveHandle, ClibHtlUserManageBindParam unBind ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetUnbind(unBind);
    }
    @Override
    public int rshtlNoticeSet(int slaveHandle, ClibHtlNoticeParam notice ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlNoticeSet(notice);
    }
    @Override
    public int rshtlHistoryReq(int slaveHandle, int seqNum ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlHistoryReq(seqNum);
    }
    @Override
    public int rshtlSampleCtrl(int slaveHandle, byte data1, int data2) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(slaveHandle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSampleCtrl(data1, data2);
    }
    @Override
    public int rshtlSetRemind(int handle, boolean state, short hour ) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(handle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetRemind(state, hour);
    }
    @Override
    public int rshtlSetPin(int handle, ClibHtlSetPinParam param) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(handle, ret);
        return dev == null ? ret.getValue() : dev.rshtlSetPin(param);
    }
    @Override
    public int rshtlQueryPin(int handle) {
        IntParam ret = IntParam.valueOf(0);
        RfHtlDev dev = getRfHtlDev(handle, ret);
        return dev == null ? ret.getValue() : dev.rshtlQueryPin();
    }


    /**
     * Backing field for getInstance(); null until the first call.
     */
    private static RfHtlKit _instance = null;
}
