/*
 * Holds an account's credentials, device list, upgrade flags and local add-device settings, and
 * wraps the CLib native calls for login, logout, password changes and adding or deleting devices.
 * The app_set_login flag records whether the app has asked to log in. login sets it, reLogin also
 * sets it, logout clears it, and updateInfoByOldInfo copies it from an earlier instance. Device
 * lookups read dev up to num_dev and treat dev[0] as the master device. With no master, the serial
 * number falls back to a 12-digit username. The static phone-user calls check the number first and
 * return -5 when the check fails.
 */
package com.selrator.clib;

import com.selrator.utils.MyUtils;

import java.util.ArrayList;
import java.util.Map;

public class UserInfo {
	public String username;
   public	String password;
   public String	vendor_id;
   public String	vendor_url;

    public DevInfo dev[];
    public int last_err; //get user info时保存的错误号

    //升级相关数据
    public boolean upgrade_ready;
    public int upgrade_dop_percent;
    public boolean upgrade_down;
    public boolean upgrade_up;
    public boolean upgrade_down_ok;

    //新软件查询信息
    public SoftNewestVersionInfo NewestVersionInfo;

    //本地信息配置，主要是为添加设备的时候用的
    public String local_vendorid;
    public int local_devtype;  //小类型
    public int local_devExtType;  //小类型扩展
    public long local_devsn;

    public int  UserHandle;
    /**
     * The loops in findDevInfoBysn and lookupDevInfoBySubype stop at this count, not at
     * dev.length.
     */
    public int  num_dev; //设备总数
    public boolean is_login;
    public boolean is_phone_user;//手机用户

    /**
     * While this is true, login makes no native call.
     */
    private boolean app_set_login=false; //应用层标记是否曾经登录


	public String   local_nickname;//用于他人分享的通知使用
	/**
	 * True only for exactly 12 ASCII digits, e.g. "123456789012". A null name, any other length,
	 * or any non-digit gives false.
	 */
	public boolean nameIsSn()
	{
		//名称是12个数字

		if( username==null ) return false;

		if( username.length()!=12 ) return false;

		for( int i=0;i<12;i++ )
		{
			char ch=username.charAt ( i );

			if( ch<'0' || ch>'9' )
			{
				return false;
			}
		}

		return true;
	}
	/**
	 * Returns 0 unless nameIsSn accepts the name. Twelve digits always fit in a long, so parseLong
	 * cannot overflow here.
	 */
	private long tryConvertNameToSn()
	{
		long devsn=0;

		if( nameIsSn () )
		{
			devsn=Long.parseLong ( this.username );
		}

		return devsn;
	}

    /**
     * Linear search over the first num_dev slots that skips null slots. It returns the first
     * DevInfo whose sn matches, or null when none matches or dev is null.
     */
    public DevInfo findDevInfoBysn( long devsn )
    {
        if( dev!=null )
        {
            for( int i=0;i<num_dev;i++ )
            {
                DevInfo tmp=dev[i];
                if( tmp!=null )
                {
                    if( tmp.sn==devsn )
                    {
                        return tmp;
                    }
                }
            }
            return null;
        }

        return null;
    }

	/**
	 * 查询用户下是否包含设备，如果没有，则意味着当前是以设备名称登录的账号，
	 * 下面的app_set_login变量应该是true
	 */
	public long lookupUserDevSn()
	{
		// Prefers the master device's serial. With no master it parses the username, so a 12-digit
		// name gives its number and any other name gives 0.
		DevInfo di=getMasterDeviceInfo ();
		
		if( di!=null )
		{
			return di.sn;
		}
		
		return tryConvertNameToSn ();
	}

    /**
     * Builds a DevInfo from the account's own fields. Unlike nameIsSn, any string Long.valueOf
     * accepts becomes the sn. A non-numeric or null username throws NumberFormatException, which
     * sets sn to 0.
     */
    public DevInfo makeFakeDevInfo(){
        DevInfo di = new DevInfo();
        di.name = username; //username和dev.name有点不同，可能无用
        di.nickname = local_nickname;
        di.password = password;
        di.sub_type = local_devtype;
        di.ext_type = local_devExtType;
        di.is_login = is_login;
        di.last_err = last_err;
        try{
            di.sn = Long.valueOf(username);
        } catch (NumberFormatException e){
            di.sn = 0;
        }

        return di;
    }

	public int lookupUserDevInfoSubtype()
	{
		DevInfo di=getMasterDeviceInfo ();
		
		if( di!=null )
		{
			return di.sub_type;
		}
		
		return 0;
	}
	
	public boolean isMasterDeviceOnline()
	{
		DevInfo di=getMasterDeviceInfo ();
		
		if( di!=null )
		{
			return di.is_online;
		}
		
		return false;
	}
	
	/**
	 * The master device is simply dev[0]. That slot may itself be null, and callers treat that the
	 * same as having no device.
	 */
	public DevInfo getMasterDeviceInfo()
	{
		if( dev!=null && dev.length>0 )
		{
			DevInfo di=dev[0];
			return di;
		}
		
		return null;
	}

	/**
	 * 未实现，总是返回null
	 */
	public Map<Integer,ArrayList<DevInfo>> lookupAllSortedDevInfo( int type )
	{
		return null;
	}

	/**
	 * 获取所有设备
	 */
	public ArrayList<DevInfo> lookupAllDevInfo()
	{
		// Subtype 0 matches every device in lookupDevInfoBySubype, so this returns the whole list.
		return lookupDevInfoBySubype ( 0 );
	}

	public ArrayList<DevInfo> lookupDevInfoBySubype( int subtype )
	{
		// Always returns a list, empty when dev is null or empty, so callers need no null check.
		ArrayList<DevInfo> tArray=new ArrayList<DevInfo> ( 32 );

		if( dev==null || dev.length==0 ) return tArray;

		for( int i=0;i<num_dev;i++ )
		{
			//需要获取的所有设备(subtype为0)，或者子类型匹配的子设备
			if( subtype==0 || subtype==dev [i].sub_type )
			{
				tArray.add(dev[i]);
			}
		}

		return tArray;
	}

    /**
     * 登录用户
     * @return
     */
    public int login(){
        int ret = 0;

        // The flag is set before the native call. A failed ClUserLogin therefore still leaves it
        // true, and later login calls return 0 without a native call until logout clears it.
        if (app_set_login == false){
            if (username != null && password != null){
                app_set_login = true;

                ret = CLib.ClUserLogin(this, username, password, 0 );
            } else {
                // Missing credentials give -1 and leave the flag unset.
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * 用和login()相同的参数进行重新登录
     * @return 返回错误，0表示成功，负数表示失败
     */
    public int reLogin(){
        int ret = 0;
        // Ignores app_set_login and passes only the existing UserHandle to the native relogin.
        if (username != null && password != null){
            app_set_login = true;
            ret = CLib.ClUserRelogin(this.UserHandle);
        } else {
            ret = -1;
        }

        return ret;
    }

    /**
     * 使用新密码login,可在login成功后，接受到密码错误后，需系统强制修改密码的时候调用
     * @param newPass
     * @return 返回错误，0表示成功，负数表示失败
     */
    public int newPasswordLogin( String newPass ){
        int ret = -1;

        if( newPass!=null ) {
            // The new password is stored before the native call, so it stays even when
            // ClUserModifyLogin fails.
            this.password = newPass;

            ret = CLib.ClUserModifyLogin( UserHandle, newPass, 0 );
        }

        return ret;
    }

    /**
     * 调用login后，如果希望退出重新登录，则主动调用此函数
     * @return 返回错误，0表示成功，负数表示失败
     */
    public int logout(){
        int ret = 0;

        // Runs only after a flagged login. The flag is cleared before the native call, so it stays
        // cleared whatever ClUserLogout returns.
        if (app_set_login != false){
            app_set_login = false;

            ret = CLib.ClUserLogout(this.UserHandle);
        }

        return ret;
    }

    /**
     * 获取登录状态
     * @return
     */
    public boolean isAlreadySetLogin(){
        return this.app_set_login;
    }

    //根据oldUserInfoList重新配置UserInfo。主要是
    //1.一些本地信息配置
    //2.内部变量配置，例如app_set_login
    //3.一些用户状态信息，例如版本信息等
    public void updateInfoByOldInfo(UserInfo oldUserInfo) {
        // A null old instance leaves this one unchanged.
        if (oldUserInfo != null){
			if(oldUserInfo.isAlreadySetLogin()){
				this.app_set_login = true;
			}else {
				this.app_set_login = false;
			}

            this.local_devsn = oldUserInfo.local_devsn;
            this.local_devtype = oldUserInfo.local_devtype;
           // 此处操作主要是为了手机用户，刚注册时，
            // 无设备(用户登录返回0恢复)，因而nickname和vendorid都是默认值
            //此处修改为默认值
            this.local_nickname= oldUserInfo.local_nickname;
            this.local_vendorid= oldUserInfo.local_vendorid;

            this.upgrade_ready = oldUserInfo.upgrade_ready;
            this.upgrade_down_ok = oldUserInfo.upgrade_down_ok;
        }
    }

	/**
	 * 修改密码
	 * @param newPassword 新密码
	 * @return 修改成功，参回0，修改失败，返回错误码。
	 */
	public int modifyPassword( String newPassword ){
		int ret = -1;

		// A null or empty password returns -1 with no native call. The stored password changes
		// only when the native call returns 0.
		if( newPassword!=null && newPassword.length()!=0 ) {
			ret = CLib.ClUserModifyPassword( UserHandle, newPassword );
			if( ret==0 ) this.password = newPassword;
		}
		return ret;
	}

    /**
     * 改成从用户(master  dev)取才比较好
     * @return
     */
	public String getNickName(){
        String nick_name = "";
        DevInfo dev = getMasterDeviceInfo();
        // Otherwise uses the last four characters of the username, e.g. "user12345678" gives
        // "5678". A name of four or fewer characters is used whole.
        if (dev != null && dev.nickname != null){
            nick_name = dev.nickname;
        } else {
            int len = this.username.length();
            if (len > 4){
                nick_name = this.username.substring( len - 4, len );
            } else {
                nick_name = this.username;
            }
        }

		return nick_name;
	}
	
	 /** =======================================================================
     * public static 公共类函数。可以不需要通过用户句柄调用
     *  */
     
     /**
      * 注册手机用户
      * @param phone_username
      * @return
      */
     public static int CLRegisterPhoneUser( String phone_username )
     {
     	// -5 is returned when the number is null or fails MyUtils.isPhoneNumber, and no native
     	// call is made.
     	int ret = -5;
     	
     	//检测手机号码不为空，且是电话号码
     	if ( phone_username != null && MyUtils.isPhoneNumber( phone_username ) ){
     		ret = CLib.ClUserRegister( phone_username, 0 );
     	}
     	
     	return ret;
     }

    /**
     * 手机号码需要重新设置密码(即忘记密码)，则需要后台发送邮件或者短信通知用户
     * (手机APP端通过短信，WEB端通过邮件)
     * @param phone_username
     * @return
     */
    public static int CLPhoneUserRequestAuthCodeForResetPassword( String phone_username )
    {
    	int ret = -5;
    	
        //检测手机号码不为空，且是电话号码
       	if ( phone_username != null && MyUtils.isPhoneNumber( phone_username ) ){
       		//申请验证码
       		ret = CLib.ClUserResetPasswd( phone_username, 0 );
       	}
       	
        return ret;
    }

    /**
     * 校验成功后，设置手机用户的新密码
     * @param phone_username 手机号码
     * @param phone_pwd 要设置的密码
     * @param phone_vcode 收到的验证码
     * @return
     */
    public static int ClPhoneUserSendVcode( String phone_username,  String phone_pwd, String phone_vcode )
    {
    	// Besides the phone check, a null password or null code also returns -5.
    	int ret = -5;
    	
        //检测手机号码不为空，且是电话号码
       	if ( phone_username != null && MyUtils.isPhoneNumber( phone_username ) &&
       			phone_pwd != null && phone_vcode != null){
       		ret = CLib.ClUserSendVcode( phone_username, phone_pwd, phone_vcode, 0 );
       	}
       	
       	return ret;
    }

    /**
     * 手机用户中添加设备
     * @param dev_username
     * @param dev_pwd
     * @return 操作结果(OperResult.ret为错误码)
     */
    public OperResult ClPhoneUserAddDev( String dev_username, String dev_pwd )
    {
        OperResult oResult = null;

        // Null or empty arguments return null instead of an OperResult, so callers must check for
        // null before reading ret.
        if ( dev_username != null && dev_pwd != null
                    && dev_username.length() != 0 && dev_pwd.length() != 0 ){
            oResult = CLib.ClUserAddDev( UserHandle, dev_username, dev_pwd );
        }

        return oResult;
    }

    /**
     * 手机用户删除设备
     * @param hDev 设备句柄
     * @return
     */
    public int ClPhoneUserDelDev( int hDev )
    {
    	int ret = -5;

        // A handle that MyUtils.isValidHandle rejects returns -5 without calling ClUserDelDev.
        if ( MyUtils.isValidHandle( hDev ) ){
        	ret = CLib.ClUserDelDev( hDev );
        }
        return ret;
    }
}
