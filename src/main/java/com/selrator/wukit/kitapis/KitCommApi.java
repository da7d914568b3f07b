package com.selrator.wukit.kitapis;

import com.selrator.wukit.clibinterface.ClibModuleVersion;
import com.selrator.wukit.kits.BaseKit;

import java.util.ArrayList;

/**
 * 定义方案基类支持的公共api
 *
 */
public interface KitCommApi {

    /**
     * 获取所有用户handle
     * @return 用户handle
     */
    int[] getAllUsers();

    /**
     * 获取所有用户ClibDevHandle
     * @return 用户ClibDevHandle
     */
    ArrayList<Integer> getAllDevHandles();

    /**
     * 手动添加设备
     * @param userName 用户名
     * @param password 密码
     * @return 小于0 失败，否则为设备handle。-3 添加用户失败，-4 用户不存在，其他：请参考错误码定义
     */
    int addDev(String userName, String password) ;

    /**
     * 根据用户handle 删除设备
     * @param handle 用户handle
     * @return 成功 0 ，错误请参照错误码定义
     */
    int delDev(int handle);

    /**
     * 根据用户名删除设备
     * @param userName  用户名
     * @return 成功 0 ，错误请参照错误码定义
     */
    int delDev(String userName);

    /**
     * 设备注销
     * @param handle 设备handle
     * @return 成功 0 ，错误请参照错误码定义
     */
    int logout(int handle);
    /**
     * 修改设备密码，同时登陆
     * @param handle 设备handle
     * @param pwd 密码
     * @return 成功 0 ，错误请参照错误码定义
     */
    int modPasswdLogin(int handle, String pwd);

    /**
     * 获取设备sn
     * @param handle 设备handle
     * @return 设备sn
     */
    long getSn(int handle);

    /**
     * 判断设备是否在线
     * @param handle 设备handle
     * @return 在线：true 离线：false
     */
    boolean isOnline(int handle);

    /**
     * 通过设备handle获取设备类型
     *
     * @param handle 设备handle
     * @return 设备类型
     */
    BaseKit.DevType getDevType(int handle);

    /**
     * 通过设备handle获取设备最后一个错误
     *
     * @return 根据错误码定义。
     */
    int getLastErr(int handle);
    /**
     * 通过设备handle获取设备昵称
     *
     * @return 设备昵称，找不到设备时为null
     */
    String getNickName(int handle);

    /**
     * 设备重命名
     * @param handle 设备handle
     * @param NewName 设备昵称
     * @return 成功 0 ，其他错误参考错误码定义
     */
    int rename(int handle, String NewName);


    /**
     * 判断密码是否一致
     * @param handle 设备handle
     * @param NewPasswd 密码
     * @return false 不一致，true 密码一致
     */
    boolean isSamePasswd(int handle, String NewPasswd);    // 判断密码是否一致
    /**
     * 修改密码
     * @param handle 设备handle
     * @param NewPasswd 密码
     * @return 0成功 ，其他，错误码定义
     */
    int modPasswd(int handle, String NewPasswd);

    /**
     * 设备重启操作
     * @param handle 设备handle
     * @return 设备重启命令发送结果
     */
    int reboot(int handle) ;

    /**
     * 获取设备版本信息
     * @param handle 设备handle
     * @return 设备版本信息
     */
    ClibModuleVersion getVersionInfo(int handle);
    /**
     * 版本号检测
     * @param handle 设备handle
     * @param version_type 版本创建类型
     * @return 版本检测命令发送结果
     */
    int versionCheck(int handle, int version_type);

    /**
     * 升级操作接口
     * @param handle 设备handle
     * @param img_path  升级镜像文件包
     * @return 升级命令发送结果
     */
    int update(int handle, String img_path);
}
