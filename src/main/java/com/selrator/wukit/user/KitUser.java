/*
 * Keeps one account's SDK user record and its devices. Both are refreshed through CLib calls and
 * the shared type helper, which decides which device object to build.
 */
package com.selrator.wukit.user;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibUser;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public class KitUser {

    public ClibUser userInfo; // 用户信息
    public ArrayList<BaseWifiDev> devs; // 目前一个用户只有一个设备

    public KitUser(String username, String passwd) {

        userInfo = new ClibUser();
        userInfo.username = username;
        userInfo.passwd = passwd;

        this.devs = new ArrayList<>();
    }

    /**
     * 获得一个设备或者为空
     **/
    public BaseWifiDev getDev() {
        return (devs != null) && (devs.size() > 0) ? devs.get(0) : null;
    }

    /**
     * 修改密码登录方式的用户信息到服务器
     **/
    public int modPasswdLogin(String passwd) {
        userInfo.passwd = passwd;
        // The local password is overwritten before the SDK call, so it changes even when the call
        // returns an error code.
        return CLib.ClUserModifyLogin(userInfo.user_handle, passwd, 0);
    }

    /**
     * 更新用户信息，自动获取用户设备信息
     * 返回 0 成功，-1 失败，-2 不支持的设备或从设备
     **/
    public int updateUserInfo() {
        ClibUser clibUser = CLib.ClSdkGetUserInfo(userInfo.user_handle);
        if (clibUser != null) {
            // Replaces the whole record with the SDK's copy, including the username and password
            // that the constructor set.
            userInfo = clibUser;
        } else {
            return -1;
        }

        //筛选支持的设备
        if (KitShareData.devTypeHelper.isUnkownType(userInfo.sub_type, userInfo.ext_type) ||
                KitShareData.devTypeHelper.isSupportType(userInfo.sub_type & 0xFF, userInfo.ext_type & 0xFF)) {

            // Reached only for an unknown or supported type. The & 0xFF mask keeps the low 8 bits,
            // so a type of -1 is checked as 255, while the unknown-type test gets the unmasked
            // values.
            if (KitShareData.devTypeHelper.isRfSlave(userInfo.sub_type & 0xFF, userInfo.ext_type & 0xFF)) {
                // 不处理从设备
                return -2;
            } else {
                // The first successful call builds the device object. Later calls only refresh the
                // info of devs[0], so callers holding that object keep a live reference.
                if (devs.size() == 0) { //如果设备列表中找不到,新添加
                    BaseWifiDev dev = KitShareData.devTypeHelper.generateDev(userInfo.user_handle, userInfo.sub_type & 0xFF, userInfo.ext_type & 0xFF);
                    if (dev != null) {
                        devs.add(dev);
                        return 0;
                    }
                } else {
                    BaseWifiDevInfo devInfo = KitShareData.devTypeHelper.getDevInfo(userInfo.user_handle, userInfo.sub_type & 0xFF, userInfo.ext_type & 0xFF);
                    if (devInfo != null) {
                        BaseWifiDev dev = devs.get(0);//目前规定只有一个
                        dev.setDevInfo(devInfo);
                        return 0;
                    }
                }
            }
        } else {
            return -2;
        }

        // Reached when generateDev or getDevInfo returned null.
        return -1;
    }
}
