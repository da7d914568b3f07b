/*
 * Holds one air-conditioner plug's state in public fields and sends control commands to the native
 * layer through CLib, with this object's handle as the first argument of every call. The control
 * methods add no logic beyond forwarding. The one exception is a type check in SaAirModifyTimer.
 * No method here writes the state fields. The electricity helpers getElecValueByMonth, get_price
 * and get_time_str compute display values only from elec_stat_info, so that field has to be set
 * before they are called. Constant groups give mode, wind, direction and LED codes and event
 * numbers in the 1200–1299 band.
 */
package com.selrator.clib;

import android.content.Context;

public class AirPlug {
	public static final byte AIRPLUG_TEMPER_MAX = 30;
	public static final byte AIRPLUG_TEMPER_LOW = 16;
	
	// 模式定义
	public static final byte CL_AC_MODE_AUTO = 0; // 自动
	public static final byte CL_AC_MODE_COLD = 1; // 制冷
	public static final byte CL_AC_MODE_AREFACTION = 2; // 除湿
	public static final byte CL_AC_MODE_WIND = 3; // 送风
	public static final byte CL_AC_MODE_HOT = 4; // 制热

	// 风力定义
	public static final byte CL_AC_WIND_AUTO = 0;
	public static final byte CL_AC_WIND_HIGH = 1;
	public static final byte CL_AC_WIND_MIDD = 2;
	public static final byte CL_AC_WIND_LOW = 3;

	// 风向定义
	public static final byte CL_AC_DIR_AUTO = 0;
	public static final byte CL_AC_DIR_1 = 1;
	public static final byte CL_AC_DIR_2 = 2;
	public static final byte CL_AC_DIR_3 = 3;
	

	// 总电量
	public static final byte ELECTRIC_TOTAL = 2;
	/**
	 * With ELECTRIC_TOTAL, ELECTRIC_PEAK and ELECTRIC_VALLEY, these values 0 to 4 match the
	 * price_type cases that get_price handles.
	 */
	public static final byte ELECTRIC_TOTAL_INT = 0;
	public static final byte ELECTRIC_TOTAL_DECI = 1;

	// 峰值电量
	public static final byte ELECTRIC_PEAK = 3;

	// 峰谷电量
	public static final byte ELECTRIC_VALLEY = 4;
	
	public static final byte AIR_LED_DEFAULT_COLOR = 0;	// 默认
	public static final byte AIR_LED_RED_COLOR = 1;		// 红色
	public static final byte AIR_LED_GREEN_COLOR = 2;	// 绿色
	public static final byte AIR_LED_BLUE_COLOR = 3;	// 蓝色
	public static final byte AIR_LED_YELLOW_COLOR = 4;	// 黄色
	public static final byte AIR_LED_PURPLE_COLOR = 5;	// 紫色
	public static final byte AIR_LED_LIGHT_BLUE_COLOR = 6;	// 淡蓝色
	public static final byte AIR_LED_WHITE_COLOR = 7;	// 白色
	
	/**
	 * These codes go to SaAirCtrlLedPower(int), which passes them to CLib without any range check.
	 */
	public static final int AIRPLUG_LED_ON = 0;			//led开
	public static final int AIRPLUG_LED_OFF = 1;		//led灭
	public static final int AIRPLUG_LED_SMART = 2;		//led 智灯
	
	// 事件定义
	public static final short SAE_BEGIN = 1200;
	/**
	 * Success events run from 1201 to 1216 and failure events from 1250 to 1262, all between
	 * SAE_BEGIN and SAE_END.
	 */
	public static final short SAE_INFO_MODIFY = 1201;
	public static final short SAE_AIR_CTRL_OK = 1202;
	public static final short SAE_MODIFY_TIMER_OK = 1203;
	public static final short SAE_MODIFY_PRICE_OK = 1204;
	public static final short SAE_MODIFY_PERIOD_OK = 1205;
	public static final short SAE_CTRL_LED_OK = 1206;
	public static final short SAE_DEL_TIMER_OK = 1207;
	public static final short SAE_SMART_CTRL_OK = 1208;
	public static final short SAE_CODE_MATCH_DEV_READY_OK = 1209;
	public static final short SAE_CODE_MATCH_DEV_RECV_CODE = 1210;
	public static final short SAE_CODE_MATCH_STAT_MODIFY = 1211;
	public static final short SAE_CODE_MATCH_STOP_OK = 1212;
	public static final short SAE_CODE_MATCH_OK = 1213;
	public static final short SAE_SET_NICK_NAME_OK = 1214;
	public static final short SAE_DEV_POWER_NOTIFY = 1215;
	public static final short SAE_CRT_LED_COLOR_OK = 1216;
	/**
	 * Failure events start here, so any code from 1250 to 1262 reports a request that did not
	 * succeed.
	 */
	public static final short SAE_MODIFY_TIMER_FAILED = 1250;
	public static final short SAE_AIR_CTRL_FAILED = 1251;
	public static final short SAE_MODIFY_PRICE_FAILED = 1252;
	public static final short SAE_MODIFY_PERIOD_FAILED = 1253;
	public static final short SAE_CTRL_LED_FAILED = 1254;
	public static final short SAE_DEL_TIMER_FAILED = 1255;
	public static final short SAE_SMART_CTRL_FAILED = 1256;
	public static final short SAE_CODE_MATCH_START_FAILED = 1257;
	public static final short SAE_CODE_MATCH_STOP_FAILED = 1258;
	public static final short SAE_CODE_MATCH_FAILED = 1259;
	public static final short SAE_SET_NICK_NAME_FAILED = 1260;
	public static final short SAE_AIR_CTRL_NOT_MATCH = 1261;
	public static final short SAE_CTRL_LED_COLOR_FAILED = 1262;
	public static final short SAE_END = 1299;
	
	/**
	 * Native device handle; every CLib call in this class passes it first, so the control methods
	 * act on whatever device this value names.
	 */
	public int handle;
	/**
	 * Current-state fields; no method in this class assigns them, and a successful control call
	 * does not update them here.
	 */
	public int mode;
	public int temp;
	public int wind;
	public int wind_direct;

	public boolean onoff;
	public boolean air_led_on_off;
	public int air_led_smart_on_off;
	public boolean on_effect;
	public boolean off_effect;
	public int on_minute;
	public int off_minute;
	
	public boolean smart_on_enable;
	public boolean smart_off_enable;
	public boolean smart_sleep_enable;

	public AirPlugSmartOn smart_on_info;
	public AirPlugSmartOff smart_off_info;
	public AirPlugSmartSleep smart_sleep_info;
	
	public AirplugPeriodTimer[] period_timers;
	public int next_on_day;
	public int next_on_hour;
	public int next_on_min;
	public int next_off_day;
	public int next_off_hour;
	public int next_off_min;
	
	public boolean is_support_led_color;
	public int led_color_on;
	public int led_color_off;
	
	public AirplugTimer[] timers;
	public int timer_count;
	public int cur_power;
	public int cur_milli_power;
	public int room_temp;
	/**
	 * Source for getElecValueByMonth, get_price and get_time_str; each of them dereferences it
	 * without a null check.
	 */
	public ElecStatInfo elec_stat_info;
	public ElectItemInfo total_elec;
	public ElectItemInfo last_on_elec;
	public ElectItemInfo period_elec;
	public ElecDaysStatInfo elec_days_info;
	public boolean is_support_period_timer;
	
	public int getElecValueByMonth(int electType, int month)
	{
		//确保month取值在0-12之间
		if(month > 12)
		{
			// Months above 12 return 0 without touching the arrays.
			return 0;
		}
		
		// An electType of 1 reads month_peak, 2 reads month_valley, and any other value reads
		// month_normal; for example, getElecValueByMonth(2, 3) returns month_valley[3].
		return electType == 1 ? elec_stat_info.month_peak[month] : (electType == 2 ? elec_stat_info.month_valley[month] : elec_stat_info.month_normal[month]);
	}
	
	
	/**
	 *	获取电费总价
	 *	@param position:表示索引的日期position表示当前月近13个月中的第position个月
	 *	@param price_type:表示信息的类型，即取电费的整数部分还是小数部分还是峰电用电量，谷电用电量，以及峰谷价格总和
	 *	@param 函数原型：
	 *	public float get_price(int position, int price_type)
	 */
	public float get_price(int position,int price_type)
	{
		// Both amounts go through integer arithmetic before the price_type branches; a price_type
		// outside 0–4 leaves price at 0.
		float price = 0.0f;
		// Out-of-range positions return 0 instead of throwing; the limit comes from month_peak's
		// length.
		if(position < 0 || position >= elec_stat_info.month_peak.length)
		{
			return 0.0f;
		}
		// Integer division by 100 drops the remainder, so a stored 1250 becomes 12.
		int peakAmount = elec_stat_info.month_peak[position]/100;
		int ValleyAmount = elec_stat_info.month_valley[position]/100;
		// Price times amount is divided by 10 in integer math: peak_price 56 with an amount of 12
		// gives 672/10 = 67.
		int peakMoney = elec_stat_info.peak_price*peakAmount/10;
		int valleyMoney = elec_stat_info.valley_price*ValleyAmount/10;
		
		if(price_type == 0)
		{
			// The casts apply only to the sum, so /100 is integer division: a sum of 167 yields
			// 1.0.
			price = (int)(float)(peakMoney+valleyMoney)/100;
		}
		else if(price_type == 1)
		{
			// Remainder of the same sum, so a sum of 167 gives 67.0; together with type 0 it
			// splits 167 into 1 and 67.
			price =  ((peakMoney+valleyMoney)%100f);
		}
		else if(price_type == 2)
		{
			// The full sum scaled down as a float, so 167 gives 1.67.
			price = (peakMoney+valleyMoney)/100f;
		}
		else if(price_type == 3)
		{
			// The peak part alone, scaled the same way, so 67 gives 0.67.
			price = peakMoney/100f;;
		}
		else if(price_type == 4)
		{
			price = valleyMoney/100f;;
		}
		
		return  price;
	}
	
	
	/**
	 * 获取峰谷电的使用时间段
	 * @param is_peak_time:峰电的价格 或者 谷电的价格
	 * @param 函数原型：
	 * public String get_time_str(boolean is_peak_time)
	 */
	public String get_time_str(boolean is_peak_time)
	{
		// begin_minute is a start in minutes and last_minute a length added to it; 1320 and 480
		// give a start of 22:00 and an end of 1800 minutes, rendered as "22:00~6:00".
		int begin_minute = 0;
		int last_minute = 0;
		
		//分别记录当前页面使用峰谷电的起始结束时间
		if(is_peak_time == true)
		{
			begin_minute = elec_stat_info.peak_time.begin_minute;
			last_minute = elec_stat_info.peak_time.last_minute;
		}
		else
		{
			begin_minute = elec_stat_info.valley_time.begin_minute;
			last_minute = elec_stat_info.valley_time.last_minute;
		}
		
		//字符串首尾时间
		int begin_hour_str_int  = begin_minute/60;
		int begin_min_str_int  = begin_minute%60;	
		
		// The end is the start plus the length, so it can pass midnight; 1800 minutes is hour 30
		// before wrapping.
		int end_hour_str_int  = (begin_minute+last_minute)/60;
		int end_min_str_int  = (begin_minute+last_minute)%60;
		
		// These start as the plain numbers and are replaced below when a leading zero is needed.
		String begin_min_str = begin_min_str_int+"";
		String end_min_str = end_min_str_int+"";
		
		// A single 24-hour subtraction brings end times into the next day, so hour 30 becomes 6.
		if(end_hour_str_int>=24)
		{
			end_hour_str_int-=24;
		}
		if(begin_hour_str_int>=24)
		{
			begin_hour_str_int-=24;
		}
		
		//不足两位的补0
		if(begin_min_str_int<10)
		{
			// Minutes are padded to two digits but hours are not, which gives 6:05 rather than
			// 06:05.
			begin_min_str = "0"+begin_min_str_int;
		}
		
		if(end_min_str_int<10)
		{
			end_min_str = "0"+end_min_str_int;
		}

		return begin_hour_str_int+":"+begin_min_str+"~"+end_hour_str_int+":"+end_min_str;
	}
	
	
	/*
     * 描述：控制空调开关。
     * 参数：
     * isOpen：true为打开，false为关闭
     * context：相应Activity环境
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlPower(Context context,boolean isOpen){
    	return CLib.ClSaAirCtrlPower(handle,isOpen);
    }

    /*
     * 描述：改变空调工作模式。
     * 参数：
     * mode：新的空调工作模式。
     * context：相应Activity上下文
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlMode(Context context,byte mode){
    	return CLib.ClSaAirCtrlMode(handle,mode);
    }

    /*
     * 描述：改变空调工作温度。
     * 参数：
     * temp：新的空调工作温度。
     * context：相应Activity上下文
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlTemp(Context context,byte temp){
    	return CLib.ClSaAirCtrlTemp(handle,temp);
    }
    
    /*
     * 描述：改变空调风力。
     * 参数：
     * wind：新的空调风力。
     * context：相应Activity上下文
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlWind(Context context,byte wind){
    	return CLib.ClSaAirCtrlWind(handle,wind);
    }

    /*
     * 描述：改变空调送风方向。
     * 参数：
     * wind_direct：新的空调方向。
     * context：相应Activity上下文
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlWindDirect(Context context,byte wind_direct){
    	return CLib.ClSaAirCtrlWindDirect(handle,wind_direct);
    }

    /*
     * 描述：控制空调LED开关。
     * 参数：
     * onoff：true为打开，false为关闭
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    @Deprecated
    public int SaAirCtrlLedPower(boolean onoff){
    	// true becomes 1 and false becomes 0, and that value goes to the same native call the int
    	// overload uses.
    	int isOpen=0;
    	if(onoff)
    		isOpen=1;
    	return CLib.ClSaAirCtrlLedPower(handle,isOpen);
    }
        
    /*
     * 描述：控制空调LED开关。
     * 参数：
     * led_on_off：AIRPLUG_LED_ON、AIRPLUG_LED_OFF或AIRPLUG_LED_SMART
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirCtrlLedPower(int led_on_off){
    	return CLib.ClSaAirCtrlLedPower(handle,led_on_off);
    }
   
    /*
     * 描述：设置智灯模式下led的开关颜色
     * 参数：on_color和off_color分别表示智灯模式下开关红绿蓝颜色。
     * 返回值：0：控制成功，
     *        非0：操作失败
     */
    public int SaAirSetLedColor(int on_color,int off_color){
    	return CLib.ClSaAirSetLedColor(handle,on_color,off_color);
    }
   
    /**
     * The shorts go straight to CLib; no range or overlap checks happen here.
     */
    public int SaAirSetPeakTime(short time_begin,short time_interval){
    	return CLib.ClSaAirSetPeakTime(handle,time_begin,time_interval);
    }
    
    public int SaAirSetValleyTime(short time_begin,short time_interval){
    	return CLib.ClSaAirSetValleyTime(handle,time_begin,time_interval);
    }
    
    /**
     * Prices are sent to CLib as given, without scaling.
     */
    public int SaAirSetPeakPrice(int price){
    	return CLib.ClSaAirSetPeakPrice(handle,price);
    }
    
    public int SaAirSetValleyPrice(int price){
    	return CLib.ClSaAirSetValleyPrice(handle,price);
    }
	
	public int SaAirSetNormalPrice(int normalPrice)
	{
		return CLib.ClSaAirSetNormalPrice(handle,normalPrice);
	}
    
    public int SaAirModifyTimer(DevTimer pTimer){
    	// -1 is returned with no native call when pTimer is null or another DevTimer subtype,
    	// because instanceof is false in both cases.
    	int res=-1;
    	if(pTimer instanceof AirplugTimer) {
    		AirplugTimer pat=(AirplugTimer)pTimer;
    		res=CLib.ClSaAirModifyTimer(handle,pat);
    	}
    	return res;
    }
    public int SaAirDeleteTimer(byte timerId){
    	return CLib.ClSaAirDeleteTimer(handle,timerId);
    }
    public int SaAirSetSmartPowerON(boolean onoff)
    {
    	return CLib.ClSaAirSetSmartPowerON(handle,onoff);
    }
    
    public int SaAirSetSmartPowerOFF(boolean onoff)
    {
    	return CLib.ClSaAirSetSmartPowerOFF(handle,onoff);
    }
    
    public int SaAirSetSmartSleep(boolean onoff)
    {
    	return CLib.ClSaAirSetSmartSleep(handle,onoff);
    }
    
    public int SaAirSetSmartPowerONDetail(AirPlugSmartOn info)
    {
    	return CLib.ClSaAirSetSmartOnDetail(handle,info);
    }
    
    public int SaAirSetSmartPowerOFFDetail(AirPlugSmartOff info)
    {
    	return CLib.ClSaAirSetSmartPowerOFFDetail(handle,info);
    }
    
    public int SaAirSetSmartSleepDetail(AirPlugSmartSleep info)
    {
    	return CLib.ClSaAirSetSmartSleepDetail(handle,info);
    }
    
	public int RefreshAirPlugTimer()
	{
		return 0;
	}
	
	public int ElecClear()
    {
    	return CLib.ClElecClear(handle, 0);
    }
    
    public int RefreshAirPlugElecInfo()
    {
    	return CLib.ClRefreshElecInfo(handle);
    }
    
	//空调模块
	/**
	 * 提供一对多智能匹配码功能
	 * @param is_for_one_button:True为一键式匹配码，False为多式匹配码
	 * @param timeout:匹配超时时间
	 * @return 0成功，非0失败
	 * 函数原型：
	 * public int StartCodeMatch(boolean is_for_one_button,int timeout)
	 **/
	public int StartCodeMatch(boolean is_for_one_button,int timeout)
	{
		// Progress of this match is read with GetCodeMatchState and ended with StopCodeMatch, both
		// on the same handle.
		return CLib.ClStartCodeMatch(handle, is_for_one_button, timeout);
	}
	
	/**
	 * 提供一对多智能匹配码功能
	 * @param None
	 * @return 返回值表示是否成功
	 * 函数原型：
	 * public int StopCodeMatch()
	 **/
	public int StopCodeMatch()
	{
		return CLib.ClStopCodeMatch(handle);
	}
	
	/**
	 * 提供一对多智能匹配码功能
	 * @param None
	 * @return CodeMatchState如果成功，则CodeMatchState中step和max_step定义了目前进度的状态，其余参数没用。
	 * 如果失败，则action为错误信息，其余参数无定义。
	 * 函数原型：
	 * public CodeMatchState GetCodeMatchState()
	 **/
	public CodeMatchState GetCodeMatchState()
	{
		return CLib.ClGetCodeMatchState(handle);
	}

}
