/*
 * Shared constants: an app type enum, a message code, a flag and four key names.
 */
package com.selrator.wukit.kits;

// 定义了一些公共常量
public class KitClibConstant {
	public enum ClibAppType
	{
		APP_TYPE_DEFUALT,			//不定义
		APP_TYPE_INTEL_HOME,		//智能家居
		APP_TYPE_SMART_HOME,		//硬件网关
		APP_TYPE_AIR_PLUG,			//空调伴侣
		APP_TYPE_AUPU_AIRHEATER,	//浴霸
	}

	public static final int EVENT_MSG_WHAT = 5588;
	/**
	 * Being a compile-time constant false, any branch on this flag is fixed when compiled.
	 */
	public static final boolean IsUseService = false;
	public static final String KEY_EVENT = "event";
	public static final String KEY_EVENT_ID = "event_id";
	public static final String KEY_ERRNO = "err_no";
	public static final String KEY_HANDLE = "obj_handle";
}
