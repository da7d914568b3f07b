/*
 * Per-device Htl commands with no handle argument, since the device supplies its own; RfHtlDev
 * implements them and KitRfHtlfApi mirrors them with a leading slave handle.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;

public interface RfHtlApi {

    RfHtlInfo rfhtlGetInfo();
    /**
     * In RfHtlDev the int methods return codes mapped by KitRs.clibRsMap.
     */
    int rshtlEnterAdminPsd(String adminPasswd);
    int rshtlSetName(ClibHtlUserMangeNameParam name);
    int rshtlSetPic(ClibHtlUserManagePicParam pic);
    int rshtlSetBind(ClibHtlUserManageBindParam bind);
    int rshtlSetUnbind(ClibHtlUserManageBindParam unBind);
    int rshtlNoticeSet(ClibHtlNoticeParam notice);
    int rshtlHistoryReq(int seqNum);
    int rshtlSampleCtrl(byte data1, int data2);
    int rshtlSetRemind(boolean state, short hour);
    int rshtlSetPin(ClibHtlSetPinParam param);
    int rshtlQueryPin();
}
