/*
 * Keeps the process-wide list of users and the latest local-network probe results, and answers
 * lookups over two levels of devices: each user's Wi-Fi devices and, for gateway devices, their RF
 * slaves. Users are added by name and refreshed by handle through KitUser.updateUserInfo. The
 * probe list is rebuilt from CLib on each updateProbeDevs call. Lookups scan the lists in
 * insertion order and return the first match.
 */
package com.selrator.wukit.user;

import com.selrator.clib.CLib;
import com.selrator.wukit.clibinterface.ClibLanDevInfo;
import com.selrator.wukit.dev.BaseDev;
import com.selrator.wukit.dev.BaseRfDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.support_devs.rfgw.RfgwDev;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

public class KitUserManager {

    private static KitUserManager _instance = null;
    // 互联网上的用户
    private ArrayList<KitUser> users;
    // 局域网上的设备
    private ArrayList<KitLanDev> lanDevs;

    /**
     * Creates the instance on the first call. The constructor is public, so an instance made with
     * new is a separate object from this one.
     */
    public static KitUserManager getInstance() {
        if (_instance == null) {
            _instance = new KitUserManager();
        }

        return _instance;
    }

    public KitUserManager() {
        users = new ArrayList<KitUser>();
        lanDevs = new ArrayList<KitLanDev>();
    }

    // 添加一个用户，返回 0 成功，-3 用户已存在
    public int addUser(String username, String passwd) {

        // Usernames are compared with equals, so matching is case-sensitive.
        KitUser user = findUser(username);
        if (user != null) { // 用户已存在
            return -3;
        } else { // 新建一个用户
            user = new KitUser(username, passwd);
            users.add(user);
        }

        return 0;
    }

    // 返回所有用户
    public ArrayList<KitUser> getAllUser() {
        return users;
    }

    // 删除指定用户名的用户，返回 0 成功，-5 用户不存在
    public int delUser(String username) {

        // Each removal inside the loop is followed at once by return, so iteration never continues
        // over the changed list.
        for (KitUser user : users) {
            if (user.userInfo.username.equals(username)) {
                users.remove(user);
                return 0;
            }
        }

        return -5;
    }

    // 删除指定用户句柄的用户，返回 0 成功，-5 用户不存在
    public int delUser(int user_handle) {

        for (KitUser user : users) {
            if (user.userInfo.user_handle == user_handle) {
                users.remove(user);
                return 0;
            }
        }

        return -5;
    }

    public BaseWifiDev findWifiDev(int dev_handle) {

        for (KitUser user : users) {
            for (BaseWifiDev dev : user.devs) {
                if (dev.isMyHandle(dev_handle)) {
                    return dev;
                }
            }
        }

        return null;
    }

    public BaseWifiDev findWifiDev(long dev_sn) {

        for (KitUser user : users) {
            for (BaseWifiDev dev : user.devs) {
                if (dev.getSn() == dev_sn) {
                    return dev;
                }
            }
        }

        return null;
    }

    /**
     * Each Wi-Fi device is checked by its own handle first. Only a gateway that did not match is
     * then searched for a slave with that handle.
     */
    public BaseDev findBaseDev(int dev_handle) {
        for (KitUser user : users) {
            for (BaseWifiDev dev : user.devs) {
                if (dev.isMyHandle(dev_handle)) {
                    return dev;
                } else if (dev instanceof RfgwDev) {  //网关设备 查找从设备
                    RfgwDev rfgw = (RfgwDev) dev;
                    BaseRfDev slave = rfgw.findSlave(dev_handle);
                    if (slave != null) {
                        return slave;
                    }
                }
            }

        }
        return null;
    }

    public BaseRfDev findRfSlave(int dev_handle) {
        BaseDev slave = findBaseDev(dev_handle);
        // instanceof is false for null, so both a missing handle and a match on a Wi-Fi device
        // yield null.
        BaseRfDev result = (slave != null && (slave instanceof BaseRfDev) ? (BaseRfDev) slave : null);
        return result;
    }

    // 通过句柄查找本地用户
    public KitUser findUser(int user_handle) {

        for (KitUser user : users) {
            if (user.userInfo.user_handle == user_handle) {
                return user;
            }
        }

        return null;
    }

    // 通过用户名查找本地用户
    public KitUser findUser(String username) {

        for (KitUser user : users) {
            if (user.userInfo.username.equals(username)) {
                return user;
            }
        }

        return null;
    }

    //更新可用的局域网设备
    public void updateProbeDevs() {
        ClibLanDevInfo[] info = CLib.ClGetProbeListV2();
        // When no devices are reported, the current list is emptied in place, so lists handed out
        // earlier by getProbeDevs also become empty.
        if (info == null || info.length == 0) {
            lanDevs.clear();
            return;
        }

        ArrayList<KitLanDev> lanDevs2Ret = new ArrayList<>();
        for (ClibLanDevInfo i : info) {
            if (KitShareData.devTypeHelper.isSupportType(i.dev_type, i.ext_type)) {
                lanDevs2Ret.add(new KitLanDev(i));
            }
        }
        // Otherwise a new list replaces the field and lists handed out earlier stay unchanged;
        // unsupported types are dropped.
        lanDevs = lanDevs2Ret;
    }

    //返回可用的局域网设备
    public ArrayList<KitLanDev> getProbeDevs() {
        return lanDevs;
    }

    /**
     * 更新用户信息
     */
    public int updateUser(int user_handle) {
        KitUser user = findUser(user_handle);
        if (user != null) {
            return user.updateUserInfo();
        }

        // 找不到用户时，查找从设备
        BaseRfDev rfDev = findRfSlave(user_handle);
        if (rfDev != null) {
            rfDev.updateData();
        }
        return -5; // 从未找到此用户
    }

    /**
     * 返回所有用户的句柄
     **/
    public int[] getAllUserHandle() {
        int[] handles = new int[users.size()];
        for (int i = 0; i < users.size(); i++) {
            handles[i] = users.get(i).userInfo.user_handle;
        }
        return handles;
    }

    /**
     * 返回所有设备的句柄
     **/
    public ArrayList<Integer> getAllDevHandle() {
        ArrayList<Integer> handles = new ArrayList<>();
        for (KitUser user : users) {
            for (BaseWifiDev dev : user.devs) {
                // Each Wi-Fi device's handle is followed directly by its slaves' handles; for
                // example, a gateway with two slaves adds three entries.
                handles.add(dev.getHandle());
                if (dev instanceof RfgwDev) {
                    RfgwDev rfgwDev = (RfgwDev) dev;
                    handles.addAll(rfgwDev.getSlaveHandles());
                }
            }
        }
        return handles;
    }

    // 返回所有设备
    public ArrayList<KitUser> getAllDev() {
        // Returns the same list as getAllUser, not a list of devices.
        return users;
    }
}
