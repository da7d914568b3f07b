package com.selrator.clib;

/** 按键学习状态 */
public class KeyLearn {
	public final static int CL_KLS_READY = 0x00;
	public final static int CL_KLS_LEARNING = 0x01;
	/** 是否支持学习码脉宽调整 */
	public boolean is_support_ajust_code;
	/** 支持窄码(脉宽调整范围之内的可被学习) */
	public boolean is_narrow_plus_width;
	/** 当前学习状态 CL_KLS_xxx */
	public int curr_stat;
	/** 0 无错误. 错误建议开始学习 01:timeout , 02:Not support ,03:UNKNOW 0xFF:learning */
	public int last_error;
	/** min_ajust_value & max_ajust_value 学习码支持可脉宽调整范围(-100 , 100) 仅虚拟码 0 0 */
	public int min_ajust_value;
	/** max_ajust_value : 可调范围最大值 */
	public int max_ajust_value;
	/** key_id */
	public int key_id;
	/** remain_time : 还能学习多久 */
	public int remain_time;
	/** eq_handle */
	public int eq_handle;
}
