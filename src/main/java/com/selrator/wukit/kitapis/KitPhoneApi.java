package com.selrator.wukit.kitapis;

/**
 * 手机方案支持的api
 *
 */
public interface KitPhoneApi {
    /**
     * 增加设备的异步化操作，增加设备手机账号
     */
    void phoneAddDev(int userHandle, String phoneNum, String phoneCode);
    /**
     * 删除设备手机账号
     */
    void phoneDelDev(int userHandle);

    /**
     * 获取手机验证码
     */
    void phoneGetVerifyCode(String phoneNum);

    /**
     * 设置手机验证码
     */
    void phoneSetVerifyCode(String phoneNum, String phoneCode, String phoneVcode);
    /**
     * 用户手机注册
     */
    void phoneRegister(String phoneNum);

    /**
     * 修改手机用户密码
     */
    void phoneModPwd(int userHandle, String pwd);
}
