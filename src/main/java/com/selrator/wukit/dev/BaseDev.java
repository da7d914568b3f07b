/*
 * Declares the operations every device model must supply: matching and returning its session
 * handle, serial number, naming, connection and online state, password checks and changes, reboot,
 * version query and firmware update. The subclasses here implement it for Wi-Fi devices and for RF
 * devices that depend on a Wi-Fi master.
 */
package com.selrator.wukit.dev;

import com.selrator.wukit.clibinterface.ClibModuleVersion;

public abstract class BaseDev {
    //是否是handle对应的dev
    abstract public boolean isMyHandle(int handle);
    //会话句柄
    abstract public int getHandle();
    //重命名
    abstract public int rename(String newName);
    //序列号
    abstract public long getSn();
    //昵称，备注名------------------------
    //昵称
    abstract public String getNickName();
    //连接方式
    abstract public byte connectType();
    //注销
    abstract public int logout();
    //是否在线
    abstract public boolean isOnline();
    //是否登录密码，是否是设备密码
    abstract public boolean isSamePasswd(String pwd);
    //修改密码
    abstract public int modPasswd(String newPasswd);
    //设备重启
    abstract public int reboot();
    //硬件版本信息
    abstract public ClibModuleVersion getVersionInfo();
    //版本检查
    abstract public int versionCheck(int type);
    //设备升级
    abstract public int update(String imgPath);
}
