/*
 * Handle-based Htl commands: each method takes the target slave's handle first, then the arguments
 * of the matching RfHtlApi method. RfHtlKit implements it by resolving the handle to a device and
 * delegating.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;

public interface KitRfHtlfApi {

    /**
     * In RfHtlKit this returns null when the handle does not resolve to an Htl slave.
     */
    RfHtlInfo rfHtlGetInfo(int slaveHandle);
    /**
     * In RfHtlKit the int methods return -5 or -2 when the handle fails to resolve, otherwise the
     * device's result.
     */
    int rshtlEnterAdminPsd(int slaveHandle, String adminPasswd);
    int rshtlSetName(int slaveHandle, ClibHtlUserMangeNameParam name );
    int rshtlSetPic(int slaveHandle, ClibHtlUserManagePicParam pic );
    int rshtlSetBind(int slaveHandle, ClibHtlUserManageBindParam bind );
    int rshtlSetUnbind(int slaveHandle, ClibHtlUserManageBindParam unBind );
    int rshtlNoticeSet(int slaveHandle, ClibHtlNoticeParam notice );
    int rshtlHistoryReq(int slaveHandle, int seqNum );
    int rshtlSampleCtrl(int slaveHandle, byte data1, int data2);
    int rshtlSetRemind(int slaveHandle, boolean state, short hour);
    int rshtlSetPin(int slaveHandle, ClibHtlSetPinParam param);
    int rshtlQueryPin(int slaveHandle);
}
