/*
 * Builds curtain-motor device info and device objects for a handle from the user info CLib
 * returns. convertInfo takes the first dev entry and copies its common fields and motor info. It
 * then searches the other curtain devices known to KitUserManager for one whose motor matches this
 * motor's magic and type, and stores that match as the bound motor. generateDev wraps the result
 * in a WifiCurtainDev.
 */
package com.selrator.wukit.support_devs.wifiCurtain;

import com.selrator.clib.CLib;
import com.selrator.clib.DevInfo;
import com.selrator.clib.UserInfo;
import com.selrator.clib.ZhMotorInfo;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.support_devs.KitBaseDevType;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.user.KitUserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持窗帘电机设备类型类
 */

public class KitWifiCurtainDevType extends KitBaseDevType {
    public KitWifiCurtainDevType(int[] devTypes, int[][] devExtTypes) {
        super(devTypes, devExtTypes);
    }

    @Override
    public WifiCurtainInfo getDevInfo(int handle) {
        // convertInfo always returns a new object, so this never yields null; without user info
        // the fields are simply left unset.
        return convertInfo(CLib.ClUserGetInfo(handle), handle);
    }

    /**
     * 将用户信息中电机解析出来，并解析出配对电机所需信息
     *
     * @param info   用户信息
     * @param handle 本身的句柄
     * @return 窗帘设备信息
     */
    private WifiCurtainInfo convertInfo(UserInfo info, int handle) {
        DevInfo dev = null;
        WifiCurtainInfo mWifiCurtain = new WifiCurtainInfo();

        // Only the first dev entry is read; a null user, a null array or an empty array leaves dev
        // null and the returned info empty.
        if (info != null && info.dev != null && info.dev.length > 0)
            dev = info.dev[0];

        if (dev != null) {
            // The motor info is cast to ZhMotorInfo; with no com_udp_info, mCurInfo stays null and
            // the bind search below is skipped.
            ZhMotorInfo oldInfo = dev.com_udp_info != null ? (ZhMotorInfo) dev.com_udp_info.device_info : null;
            mWifiCurtain.mCurInfo = oldInfo;
            mWifiCurtain.mCurHandle = dev.handle;

            DevInfo mBindDev = oldInfo != null ? getBindDev(handle, oldInfo.magic, oldInfo.type) : null;
            if (mBindDev != null) {
                // getBindDev only returns entries whose com_udp_info is non-null, so this
                // dereference is covered.
                mWifiCurtain.mBindInfo = (ZhMotorInfo) mBindDev.com_udp_info.device_info;
                mWifiCurtain.mBindHandle = mBindDev.handle;
            }
            if (dev.com_udp_info != null)
                mWifiCurtain.mTimers = dev.com_udp_info.comm_timer;

            mWifiCurtain.commonInfo = new ClibCommonDevInfo();
            mWifiCurtain.commonInfo.name = dev.name;
            mWifiCurtain.commonInfo.sn = dev.sn;
            mWifiCurtain.commonInfo.can_bind_phone = dev.can_bind_phone;
            // The byte casts keep only the low 8 bits, so a value of 300 would be stored as 44.
            mWifiCurtain.commonInfo.ext_type = (byte) dev.ext_type;
            // commonInfo.handle takes the handle passed in, while mCurHandle above takes the
            // handle stored in the dev entry.
            mWifiCurtain.commonInfo.handle = handle;
            mWifiCurtain.commonInfo.is_login = dev.is_login;
            mWifiCurtain.commonInfo.is_online = dev.is_online;
            mWifiCurtain.commonInfo.is_support_la = dev.is_support_la;
            mWifiCurtain.commonInfo.last_err = dev.last_err;
            mWifiCurtain.commonInfo.login_type = (byte) dev.login_type;
            mWifiCurtain.commonInfo.net_type = (byte) dev.net_type;
            mWifiCurtain.commonInfo.nickname = dev.nickname;
            mWifiCurtain.commonInfo.passwd = dev.password;
            mWifiCurtain.commonInfo.sub_type = (byte) dev.sub_type;
            mWifiCurtain.commonInfo.vendor_id = dev.vendor_id;
            mWifiCurtain.commonInfo.vendor_url = dev.vendor_url;
        }

        return mWifiCurtain;
    }

    /**
     * 获取配对的电机信息
     *
     * @param currentHandle 本身的句柄
     * @param magic         配对电机的magic
     * @param type          配对电机的type
     * @return 配对电机info
     */
    private DevInfo getBindDev(int currentHandle, int magic, int type) {
        DevInfo info = null;
        // A negative magic skips the search and returns null, as does finding no match.
        if (magic >= 0) {
            List<BaseWifiDev> mdigest = getBuindAbleDev(currentHandle);
            for (BaseWifiDev mTDev : mdigest) {
                UserInfo mUser = CLib.ClUserGetInfo(mTDev.getHandle());
                // Users with a missing or empty dev array are skipped.
                if (mUser != null && mUser.dev != null && mUser.dev.length > 0 && mUser.dev[0] != null && mUser.dev[0].com_udp_info != null) {
                    ZhMotorInfo mBindInfo = (ZhMotorInfo) mUser.dev[0].com_udp_info.device_info;
                    // Both magic and type must match, and the first matching device in
                    // KitUserManager's order is returned.
                    if (mBindInfo != null && magic == mBindInfo.magic && type == mBindInfo.type) {
                        return mUser.dev[0];
                    }
                }
            }
        }

        return info;
    }

    /**
     * Collects every non-null device of type WifiCurtainDev except the one with currentHandle, so
     * a motor never pairs with itself.
     */
    private List<BaseWifiDev> getBuindAbleDev(int currentHandle) {
        List<BaseWifiDev> result = new ArrayList<>();

        ArrayList<KitUser> mUsers = KitUserManager.getInstance().getAllDev();

        for (KitUser mUser : mUsers) {
            if (mUser != null && mUser.getDev() != null && mUser.getDev().getHandle() != currentHandle) {
                if (mUser.getDev() instanceof WifiCurtainDev)
                    result.add(mUser.getDev());
            }
        }

        return result;
    }

    @Override
    public WifiCurtainDev generateDev(int handle) {
        WifiCurtainInfo info = getDevInfo(handle);
        return info != null ? new WifiCurtainDev(info) : null;
    }
}
