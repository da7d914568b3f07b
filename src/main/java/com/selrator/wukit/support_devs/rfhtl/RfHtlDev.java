/*
 * Wraps one Htl RF slave and exposes its commands. Each command sends this slave's own handle and
 * its arguments to a CLib call and returns the code mapped by KitRs.clibRsMap; the info getters
 * return the cached RfHtlInfo without querying the device.
 */
package com.selrator.wukit.support_devs.rfhtl;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibHtlNoticeParam;
import com.selrator.wukit.clibinterface.ClibHtlSetPinParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManageBindParam;
import com.selrator.wukit.clibinterface.ClibHtlUserManagePicParam;
import com.selrator.wukit.clibinterface.ClibHtlUserMangeNameParam;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.devdata.BaseRfDevinfo;
import com.selrator.wukit.kits.KitRs;

public class RfHtlDev extends BaseRfDev implements RfHtlApi {

    /**
     * @param htlInfo 设备信息
     */
    public RfHtlDev(RfHtlInfo htlInfo) {
        super(htlInfo);
        this.htlInfo = htlInfo;
    }

    @Override
    public void setRfDevInfo(BaseRfDevinfo dev_info) {
        // Info of another type is ignored so htlInfo stays an RfHtlInfo.
        if (!(dev_info instanceof RfHtlInfo))
            return;
        // The base class is updated first, then the typed reference, so both point at the same
        // object.
        super.setRfDevInfo(dev_info);
        this.htlInfo = (RfHtlInfo) dev_info;
    }

    @Override
    public RfHtlInfo getRfDevInfo() {
        return htlInfo;
    }

    /**
     * 获取设备信息
     *
     **/
    @Override
    public RfHtlInfo rfhtlGetInfo() {
        return htlInfo;
    }

    /**
     * 管理员密码验证
     **/
    @Override
    public int rshtlEnterAdminPsd(String adminPasswd) {
        int rs = CLib.ClHtlAdminLogin(getHandle(), adminPasswd);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置用户名称
     **/
    @Override
    public int rshtlSetName( ClibHtlUserMangeNameParam name ) {
        int rs = CLib.ClHtlUserManageSetName(getHandle(), name);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置用户图片
     **/
    @Override
    public int rshtlSetPic( ClibHtlUserManagePicParam pic ) {
        int rs = CLib.ClHtlUserManageSetPic(getHandle(), pic);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置绑定信息
     **/
    @Override
    public int rshtlSetBind( ClibHtlUserManageBindParam bind ) {
        int rs = CLib.ClHtlUserManageSetBind(getHandle(), bind);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置解绑信息
     **/
    @Override
    public int rshtlSetUnbind( ClibHtlUserManageBindParam unBind ){
        int rs = CLib.ClHtlUserManageSetUnbind(getHandle(), unBind);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置通知
     **/
    @Override
    public int rshtlNoticeSet( ClibHtlNoticeParam notice ) {
        int rs = CLib.ClHtlNoticeSet(getHandle(), notice);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 历史数据请求
     **/
    @Override
    public int rshtlHistoryReq( int seqNum ) {
        // Uses the shared RF history query rather than an Htl-specific call; seqNum is passed
        // through unchanged.
        int rs = CLib.ClRfCommQueryHistroy(getHandle(), seqNum);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 采样控制
     **/
    @Override
    public int rshtlSampleCtrl( byte data1, int data2) {
        // data1 and data2 go to CLib unchanged; rshtlQueryPin below reuses this same native call.
        int rs =  CLib.ClHtlSampleCtrl(getHandle(), data1, data2);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置提醒
     **/
    @Override
    public int rshtlSetRemind(boolean state, short hour){
        int rs =  CLib.clHtlUserManagerSetRemind(getHandle(), state, hour);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 设置 Pin 参数
     **/
    @Override
    public int rshtlSetPin(ClibHtlSetPinParam param){
        int rs =  CLib.ClHtlSetPin(getHandle(), param);
        return KitRs.clibRsMap(rs);
    }

    /**
     * 查询 Pin，通过采样控制命令 0x67 发送
     **/
    @Override
    public int rshtlQueryPin(){
        // data2 is fixed at 0 for the query.
        int rs =  CLib.ClHtlSampleCtrl(getHandle(), (byte)0x67, 0);
        return KitRs.clibRsMap(rs);
    }

    /**
     * Same object as the base info, kept typed so the getters need no cast; set by the constructor
     * and setRfDevInfo.
     */
    protected RfHtlInfo htlInfo;
}
