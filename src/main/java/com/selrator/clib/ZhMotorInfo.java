/*
 * Describes a curtain or projection-screen motor and answers questions about it. The fields hold
 * the device kind, motor type, status, position percent, direction support and travel limits, and
 * the methods compare them with the constants below. getPercent clamps the raw byte position and
 * rounds it up to a step of ten. The trip-limit checks require support_limit to be set and
 * roll_type to be 0.
 */
package com.selrator.clib;

/**
 * 电机
 */

public class ZhMotorInfo {
	
	public static final byte DEV_CURTAIN = 0; //窗帘
	public static final byte DEV_SCREEN = 1; //幕布
	
	public static final byte MOTOR_TYPE_UP_DOWN = 0; //上下型电机
	public static final byte MOTOR_TYPE_LEFT_RIGHT = 1; //左右型电机

	public static final byte STAT_OPEN = 0;
	public static final byte STAT_CLOSE = 1;
	public static final byte STAT_STOP = 3;
	
	public static final byte DIR_SUPPORT = 1;
	public static final byte DIR_NOT_SUPPORT = 0;
	
	public static final byte DIR_NORMAL = 0;
	public static final byte DIR_REVERSE = 1;
	
	public static final byte CURTAIN_UP_DOWN = 1;
	public static final byte CURTAIN_LEFT_RIGHT = 0;
	
	public static final byte MOVE_TYPE_LNKG = 0;	//联动型移动类型：走到某个角度或者比例，停下来。
	public static final byte MOVE_TYPE_DOT = 1;		//点动型移动类型：只需要按停和走两个按钮就可以。
	public static final int MIN_TRIP_LIMIT = 50; //设定一下行程的最小值
	
	/**
	 * Limit types and limit actions share values, so TYPE_UPPER_LIMIT and ACTION_LIMIT_DEL are
	 * both 2. The meaning depends on which field the value goes into.
	 */
	public static final byte TYPE_LOWER_LIMIT = 0; //下行程
	public static final byte ACTION_LIMIT_SET = 1; //设定上(下)行程
	public static final byte TYPE_UPPER_LIMIT = 2; //上行程
	public static final byte ACTION_LIMIT_DEL = 2; //删除上(下)行程

	public static final byte ACTION_INVALID = -1; //无效值

	public byte type;
	public byte index;

	public byte status;
	public byte percent;

	public byte support_dir;
	public byte dir;
	public byte roll_type;

	public byte vendor;
	public int magic;
	public byte move_type;
	public boolean support_limit;
	public boolean limit_high_set; //上行程是否设置
	public boolean limit_low_set; //下行程是否设置
	public int limit_high_value; //上行程位置
	public int limit_low_value; //下行程位置

	/**
	 * Clamps the stored byte to 0..100 before rounding, so a raw -5 gives 0 and 120 gives 100.
	 */
	public int getPercent(){
		byte per = this.percent;
		if( percent<0 ) per=0;
		if( percent>100 ) per=100;
		return getRoundTenPercent( per );
	}

	/**
	 * Rounds a value in 0..100 up to the next multiple of ten. For 37, 37 % 10 is 7, so the result
	 * is 37 + 3 = 40; 40 stays 40. Values outside the range come back unchanged.
	 */
	public int getRoundTenPercent( int percent )
	{
		if( percent>=0 && percent<=100 )
		{
			int ret=percent;

			if( (ret%10)!=0 )
			{
				ret+=(10-(ret%10));
			}
			return ret;
		}

		return percent;
	}

	public boolean isSupportDir(){
		return (support_dir == DIR_SUPPORT);
	}

	public boolean isDirReverse(){
		return ( isSupportDir() && dir==DIR_REVERSE );
	}

	public boolean isTypeDataValid(){
		return ( type==MOTOR_TYPE_UP_DOWN || type==MOTOR_TYPE_LEFT_RIGHT );
	}

	public boolean isCurtain(){
		return (index==DEV_CURTAIN);
	}

	public boolean isScreen(){
		return (index==DEV_SCREEN);
	}

	public boolean isSupportTripLimit() {
		return (support_limit && roll_type==0);
	}
	
	public boolean isUpDownType(){
		return (type==CURTAIN_UP_DOWN);
	}
	
	public boolean isLnkgMoveType(){
		return (move_type==MOVE_TYPE_LNKG);
	}
	
	public boolean isDotMoveType(){
		return (move_type==MOVE_TYPE_DOT);
	}
	
	public boolean hasSetTripLimit(){
		return (isSupportTripLimit() && this.limit_high_set && this.limit_low_set);
	}
	
	public boolean isTripLimitTooShort(){
		// Gap between the upper and lower limit positions. With limits 150 and 120 the gap is 30,
		// which is below MIN_TRIP_LIMIT of 50, so the trip counts as too short when limits are
		// supported.
		int diff = Math.abs( this.limit_high_value - this.limit_low_value );
		
		return ( isSupportTripLimit() && diff<MIN_TRIP_LIMIT );
	}
	
	public boolean isLowerLimitSet(){
		return this.limit_low_set;
	}
	
	public boolean isUpperLimitSet(){
		return this.limit_high_set;
	}

}
