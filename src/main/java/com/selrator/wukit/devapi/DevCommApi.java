package com.selrator.wukit.devapi;

import com.selrator.wukit.clibinterface.ClibModuleVersion;

// 设备公共能力
public interface DevCommApi {
    //连接方式
    byte connectType();
    //注销
    int logout();
    //是否登录密码，是否是设备密码
    boolean isSamePasswd(String pwd);
    //修改密码
    int modPasswd(String newPasswd);
    //设备重启
    int reboot();
    //硬件版本信息
    ClibModuleVersion getVersionInfo();
    //版本检查
    int versionCheck(int type);
    //设备升级
    int update(String imgPath);
}
