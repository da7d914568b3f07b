/*
 * Base kit implementing the LAN probe, common device and smart-config APIs. init registers event
 * processors and mappers on the ClibEventDispachter and ClibEventPump singletons and then starts a
 * KitClibEngine. release stops the engine and clears those singletons again. Device operations
 * look up a user or device by handle in the shared KitShareData.userManager. When nothing matches
 * they return a local fallback such as -5, false, null, 0 or DEV_UNKNOWN; otherwise they delegate
 * to the device object or to native CLib calls.
 */
package com.selrator.wukit.kits;

import android.content.Context;
import android.content.Intent;

import com.selrator.clib.CLib;
import com.selrator.utils.LogHelp.LogHelp;
import com.selrator.wukit.clibinterface.ClibCommonDevInfo;
import com.selrator.wukit.clibinterface.ClibLimit;
import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.clibinterface.ClibUser;
import com.selrator.wukit.dev.BaseDev;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kitapis.KitCommApi;
import com.selrator.wukit.kitapis.KitConfigApi;
import com.selrator.wukit.kitapis.KitLanApi;
import com.selrator.wukit.kits.clibevent.ClibEventDispachter;
import com.selrator.wukit.kits.clibevent.ClibEventPump;
import com.selrator.wukit.kits.clibevent.ScanEventMapper;
import com.selrator.wukit.kits.clibevent.SmartConfigEventThread;
import com.selrator.wukit.kits.clibevent.TransparentClibEventProc;
import com.selrator.wukit.kits.clibevent.UserClibEventProc;
import com.selrator.wukit.kits.clibevent.UserEventMapper;
import com.selrator.wukit.kits.clibevent.WukitEventMapper;
import com.selrator.wukit.user.KitLanDev;
import com.selrator.wukit.user.KitUser;
import com.selrator.wukit.utils.KitShareData;

import java.util.ArrayList;

/**
 * 定义了所有的API基类Interface
 * <p/>
 * <p/>
 * 功能：对所有model类进行作进一步抽象，主要思想为封装公共操作。
 *  设备接入方式: 通过中间管理节点统一处理, 这样新加入的设备通过工厂流程化的接入服务
 *  必须有公共的userManager
 *  proc负责初始化当前最基本的设备
 *  </p>
 */
public class BaseKit implements KitLanApi, KitCommApi, KitConfigApi {
    /**
     * Returned as is by getLimitation; starts null.
     */
    protected ClibLimit limit = null;
    /**
     * Created in init; release checks it for null, so release may run before init.
     */
    protected KitClibEngine mEngine;
    /**
     * Stored by init and handed to the smart-config thread when one is created.
     */
    protected Context appCtx;
    protected Intent clibIntent;

    /**
     * 定义方案所支持的类型
     */
    public enum DevType {
        /**
         * Default when no device or sub type matches; getDevType in this class returns only this,
         * DEV_WK, DEV_EHWK or DEV_WN.
         */
        DEV_UNKNOWN,
        DEV_WK,
        DEV_WN,                    // 智能插座
        DEV_EHWK,
        DEV_RFGW,                // rf网关
        DEV_RF_SLF,
        DEV_RF_HTL,
        DEV_HY_TH,                // rf温湿度背光
        DEV_KXM_WIRE,            // 有线智能插座
        DEV_KXM_THERM,            // 有线智能温控器
        DEV_KXM_WIRE_AC,        // 有线智能空调伴侣
        DEV_XINYUAN,            // 电力计量插座
        DEV_VIDEOS,             // 新增3G摄像头
        DEV_WIFI_CURTAIN,       // wifi情景窗帘
        DEV_LED,                // 灯
        DEV_SOS,                // 紧急呼叫
        DEV_DOORMAGNET,         // 门磁
        DEV_INDUCTION,          // 人体感应
        DEV_TEMPHUM,            // 温湿度
        DEV_SMOKE,              // 烟雾感应
        DEV_GAS,                // 气感应
        DEV_LIGHT_DEMO,         // 离线智能语音方案
        DEV_RF_CURTAIN,
        DEV_MAX            // 设备个数
    }

    /**
     * Turns debug logging on for all log helpers as soon as a kit is built; call
     * setDebugEnable(false) afterwards to silence it.
     */
    protected BaseKit() {
        setDebugEnable(true);
    }

    // 销毁事件处理 和 事件分发器
    protected void destroyEventClass() {
        // Clears the processors from the dispatcher, then the mappers from the pump, and stops the
        // pump; these are process-wide singletons, so every user of them is affected.
        ClibEventDispachter.getInstance().removeAll();
        ClibEventPump.getInstance().removeAll();
        ClibEventPump.getInstance().stop();
    }

    /**
     * Event ids are split into ranges: 0-99 and 1200-1299 go to both the transparent and the user
     * processor, and 900-999 carries scan events. The wukit mapper covers 0x000f4240 to
     * 0x001e8480, which is 1,000,000 to 2,000,000.
     */
    protected void createEventClass() {
        ClibEventDispachter ced = ClibEventDispachter.getInstance();

        TransparentClibEventProc tcep = new TransparentClibEventProc("transparent");
        tcep.addEventRange(0, 99);
        tcep.addEventRange(1200, 1299);
        tcep.start();           // 透传事件是不用事件泵的
        ced.addEvenProc(tcep);

        UserClibEventProc ucep = new UserClibEventProc("user");
        ucep.addEventRange(0, 99);
        ucep.addEventRange(1200, 1299);
        // Unlike the transparent processor, the user processor also takes the 900-999 scan range.
        ucep.addEventRange(900, 999);
        ced.addEvenProc(ucep);

        // 添加事件映射
        ClibEventPump cep = ClibEventPump.getInstance();
        UserEventMapper uem = new UserEventMapper(0, 99);
        uem.addEventRange(1200, 1299);
        cep.addEventMapper(uem);

        ScanEventMapper sem = new ScanEventMapper(900, 999);  // 扫描事件

        cep.addEventMapper(sem);
        WukitEventMapper wem = new WukitEventMapper(0x000f4240, 0x001e8480);
        cep.addEventMapper(wem);
    }

    /**
     * 添加方案事件处理proc, 事件泵 和 事件分发器， 处理时机为init时机
     */
    public void init(Context appContext) {
        appCtx = appContext;

        // Handlers are registered before the engine is created, so they are already in place when
        // KitClibEngine.init runs.
        createEventClass();

        // 创建启动clib 线程
        mEngine = new KitClibEngine(appContext);
        mEngine.init();
    }

    // 结束设备管理线程
    public void release() {
        // The event singletons are cleared even when no engine exists.
        if (mEngine != null) {
            mEngine.release();
        }
        destroyEventClass();
    }

    public ClibLimit getLimitation() {
        return limit;
    }

    /**
     * Registration goes to the shared KitShareData dispatcher, filtered by an event id range and a
     * user handle.
     */
    public void registerEvent(int eventMin, int eventMax, int user_handle, WukitEventHandler eh) {
        KitShareData.eventDispatcher.registerEvent(eventMin, eventMax, user_handle, eh);
    }

    public void unRegisterEvent(int eventMin, int eventMax, int user_handle, WukitEventHandler eh) {
        KitShareData.eventDispatcher.unRegisterEvent(eventMin, eventMax, user_handle, eh);
    }

    /**
     * Removes the handler without naming a range or a handle.
     */
    public void unRegisterEvent(WukitEventHandler eh) {
        KitShareData.eventDispatcher.unRegisterEvent(eh);
    }

    // 之所以提供这个API是的方案和接入灵活化，不是都一定透传出去的.
    public ClibUser getUserInfo(int userHandle) {
        // Returns null when no user has this handle; otherwise returns the ClibUser held by that
        // KitUser.
        KitUser kitUser = KitShareData.userManager.findUser(userHandle);
        if (kitUser == null)
            return null;
        return kitUser.userInfo;
    }

    // 打印log勾选使能
    public void setDebugEnable(boolean enable) {
        LogHelp.SetAllDebugEnable(enable);
    }

    @Override
    public ArrayList<KitLanDev> getLanDevInfo() {
        return KitShareData.userManager.getProbeDevs();
    }

    @Override
    public void startProbe() {
        // startProbe and stopProbe call straight into native CLib and report no result.
        CLib.ClStartProbeDevices();
    }

    @Override
    public void stopProbe() {
        CLib.ClStopProbeDevices();
    }

    @Override
    public int addDev(String userName, String password) {
        int rs = 0;
        // The user is looked up by name before the addUser result is checked. If addUser fails and
        // no user exists, the result is therefore -4, not -3.
        rs = KitShareData.userManager.addUser(userName, password);
        KitUser user = KitShareData.userManager.findUser(userName);
        if(user == null)
            return -4;
        if (rs != 0)
            return -3;
        // Login runs only once the user exists in the manager. Its nonzero codes are translated by
        // KitRs.clibRsMap; on success the caller gets user_handle.
        rs = CLib.ClUserLoginV2(user.userInfo);
        if (rs != 0)
            return KitRs.clibRsMap(rs);
        return user.userInfo.user_handle;
    }

    @Override
    public int delDev(int userhandle) {
        int rs = 0;
        // The native logout runs first. If it fails, the user stays in the manager and the mapped
        // code is returned. Otherwise the manager's delUser code is returned unchanged, which is 0
        // on success.
        rs = CLib.ClUserLogout(userhandle);
        if (rs != 0)
            return KitRs.clibRsMap(rs);

        rs = KitShareData.userManager.delUser(userhandle);
        if (rs != 0)
            return rs;
        return 0;

    }

    @Override
    public int delDev(String userName) {
        int rs = 0;
        // An unknown name returns -5, the same code the handle-based methods use for a missing
        // device.
        KitUser user = KitShareData.userManager.findUser(userName);
        if (user == null)
            return -5;
        rs = delDev(user.userInfo.user_handle);
        return rs;
    }

    @Override
    public int logout(int userhandle) {
        // logout, rename, modPasswd and reboot return -5 when no BaseDev matches the handle;
        // isOnline and isSamePasswd return false instead.
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return -5;
        return baseDev.logout();
    }


    @Override
    public int modPasswdLogin(int userhandle, String newPassword) {
        // Looks up a KitUser rather than a BaseDev, and the user object performs the password
        // change and login.
        KitUser user = KitShareData.userManager.findUser(userhandle);
        if(user == null)
            return -5;
        return user.modPasswdLogin(newPassword);
    }

    @Override
    public boolean isOnline(int userhandle) {
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return false;
        return baseDev.isOnline();
    }

    @Override
    public int rename(int userhandle, String NewName) {
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return -5;
        return baseDev.rename(NewName);
    }

    @Override
    public boolean isSamePasswd(int userhandle, String NewPasswd) {
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return false;
        return baseDev.isSamePasswd(NewPasswd);
    }

    @Override
    public int modPasswd(int userhandle, String NewPasswd) {
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return -5;
        return baseDev.modPasswd(NewPasswd);
    }

    @Override
    public int reboot(int userhandle) {
        BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
        if(baseDev == null)
            return -5;
        return baseDev.reboot();
    }

    @Override
    public long getSn(int handle) {
        // The sn is parsed from the username and kept only if the username is exactly 12
        // characters long. Otherwise, or if parsing fails, 0 is returned. Example: "123456789012"
        // gives 123456789012, while "12345" parses but is reset to 0.
        long sn = 0;
        do {
            KitUser user = KitShareData.userManager.findUser(handle);
            if (user == null)
                break;
            if(user.userInfo == null)
                break;
            try {
                // A non-numeric username makes Long.valueOf throw NumberFormatException; it is
                // caught below, so sn stays 0.
                sn = Long.valueOf(user.userInfo.username);
                if (user.userInfo.username.length() != 12)
                    sn = 0;
            } catch (NumberFormatException e) {
                LogHelp.logError("get sn fail, username " + user.userInfo.user_handle + " is not sn");
            }
        } while (false);
        return sn;
    }

    /**
     * Extension type 7 maps to DEV_EHWK and every other value to DEV_WK, so the initial
     * DEV_UNKNOWN is always overwritten.
     */
    private DevType wkTypeMap(byte dev_type) {
        DevType devType = DevType.DEV_UNKNOWN;
        switch(dev_type) {
            case 7:
                devType = DevType.DEV_EHWK;
                break;
            default:
                devType = DevType.DEV_WK;
                break;
        }
        return devType;
    }
    @Override
    public DevType getDevType(int userhandle) {
        // Only Wi-Fi devices are classified. Sub type 0x10 is refined by ext_type through
        // wkTypeMap and 0x15 gives DEV_WN; any other sub type, or an unknown handle, leaves
        // DEV_UNKNOWN. Example: sub_type 0x10 with ext_type 7 yields DEV_EHWK.
        DevType devType = DevType.DEV_UNKNOWN;
        do {
            BaseWifiDev dev = KitShareData.userManager.findWifiDev(userhandle);
            if (dev == null)
                break;
            ClibCommonDevInfo info = dev.getDevInfo().commonInfo;
            switch (info.sub_type) {
                case 0x10:
                    devType = wkTypeMap(info.ext_type);
                    break;
                case 0x15:
                    devType = DevType.DEV_WN;
                    break;
            }

        } while (false);
        return devType;
    }

    @Override
    public int getLastErr(int userhandle) {
        // Returns 0 when the user or its userInfo is missing; otherwise the stored last_err is
        // passed through KitRs.clibErrMap.
        int rs = 0;
        do {
            KitUser user = KitShareData.userManager.findUser(userhandle);
            if (user == null)
                break;
            if(user.userInfo == null)
                break;
            rs = KitRs.clibErrMap(user.userInfo.last_err);
        } while (false);
        return rs;
    }

    @Override
    public String getNickName(int userhandle) {
        String nickName = null;
        do {
            BaseDev baseDev = KitShareData.userManager.findBaseDev(userhandle);
            if (baseDev == null)
                break;
            nickName = baseDev.getNickName();
        } while (false);
        return nickName;
    }

    @Override
    public int[] getAllUsers() {
        // Handles come straight from the user manager, and the array may be null.
        return KitShareData.userManager.getAllUserHandle();
    }

    @Override
    public ArrayList<Integer> getAllDevHandles() {
        // Returns null, not an empty list, when the user manager gives no array; otherwise each
        // user handle is boxed in the same order.
        ArrayList<Integer> list = null;
        int[] userHandles = getAllUsers();

        if (userHandles == null)
            return list;
        list = new ArrayList<Integer>();
        for (int userHandle : userHandles) {
            list.add(userHandle);
        }
        return list;
    }

    @Override
    public ClibModuleVersion getVersionInfo(int userhandle) {
        // Stays null when no Wi-Fi device matches the handle.
        ClibModuleVersion cmv = null;
        do {
            BaseWifiDev dev = KitShareData.userManager.findWifiDev(userhandle);
            if (dev == null)
                break;
            cmv = dev.getVersionInfo();
        } while (false);
        return cmv;
    }

    @Override
    public int versionCheck(int userhandle, int version_type) {
        // versionCheck and update both return -5 for an unknown handle and otherwise the device's
        // own result.
        int rs = 0;
        do {
            BaseWifiDev dev = KitShareData.userManager.findWifiDev(userhandle);
            if (dev == null) {
                rs = -5;
                break;
            }
            rs = dev.versionCheck(version_type);
        } while (false);
        return rs;
    }

    @Override
    public int update(int userhandle, String img_path) {
        int rs = 0;
        do {
            BaseWifiDev dev = KitShareData.userManager.findWifiDev(userhandle);
            if (dev == null) {
                rs = -5;
                break;
            }
            rs = dev.update(img_path);
        } while (false);
        return rs;
    }

    @Override
    public void startSmartConfig(String userName, String password, int confMode, int waitSecond) {
        // Only one smart-config processor, found by this name, can be registered at a time. A call
        // made while one exists is ignored, including its new credentials, mode and wait time.
        String smartConfig = "smartConfig";
        if(ClibEventDispachter.getInstance().findEventProc(smartConfig) == null)
        {
            SmartConfigEventThread scet = new SmartConfigEventThread(smartConfig, userName, password, confMode, waitSecond, appCtx);
            // The processor is added to the dispatcher before it is started, and it listens to
            // both the base range and the scan range.
            scet.addEventRange(0, 99);		// 搜索线程也是基本的底层线程
            scet.addEventRange(900, 999);			// 搜索线程监听的scan事件
            ClibEventDispachter.getInstance().addEvenProc(scet);
            scet.start();
        }
    }

    @Override
    public void stopSmartConfig(){
        // Removes the processor by the same name that startSmartConfig checks, so a later start
        // can create a new one; smart config is then stopped natively.
        ClibEventDispachter.getInstance().removeEventProc("smartConfig");
        CLib.ClStopSmartConfig();
    }
}
