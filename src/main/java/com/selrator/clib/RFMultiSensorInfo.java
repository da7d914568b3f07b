/*
 * Holds one multi-sensor device's readings, alarm switches, thresholds and weather as public
 * fields, with constants for level bands, weather codes and action bytes. pauseAlarm passes a
 * pause to CLib.ClRfSetAlarmTime and records when the pause ends, but only when that call returns
 * zero. getLightLevel sorts light_detetor into a band from 0 to 10 using the LIGHT_LEVEL_ bounds.
 * getWeatherLevel folds the detailed code in weather_b into four WEATHER_LEVEL_ values. getTest
 * and newInstance share one static object; newInstance replaces it each time it runs, so getTest
 * returns whichever was built last.
 */
package com.selrator.clib;

import java.util.Random;

public class RFMultiSensorInfo {
    @Deprecated
    public static final byte HW_TYPE_STANDARD = 0;// 标准版
	@Deprecated
	public static final byte HW_TYPE_ENHANCED_DANGEROUS_GAS = 1;// 加强版（可燃气体）
	@Deprecated
	public static final byte HW_TYPE_ENHANCED_HARMFUL_GAS = 2;// 加强版（有害气体）
	@Deprecated
	public static final byte HW_TYPE_SUPREME = 3;// 至尊版
	
	public static final byte LED_VALUE_SMART = 0;
	public static final byte LED_VALUE_ON = 1;
	public static final byte LED_VALUE_OFF = 2;

	/**
	 * The six values 0 to 5 line up with the six low bits of support_flag that newInstance sets or
	 * clears at random.
	 */
	public static final byte SUPPORT_FLAG_PM25 = 0;
	public static final byte SUPPORT_FLAG_TVOC = 1;
	public static final byte SUPPORT_FLAG_CH2O = 2;
	public static final byte SUPPORT_FLAG_CO2 = 3;
	public static final byte SUPPORT_FLAG_NOISE = 4;
	public static final byte SUPPORT_FLAG_DANGER_GAS = 5;
	/**
	 * Declared out of order; in ascending order they are NICE 50, GOOD 100, BAD 150 and BAD_MORE
	 * 200, while BAD_MOST is -1 rather than a further bound.
	 */
	public static final int AIR_LEVEL_GOOD = 100;
	public static final int AIR_LEVEL_BAD = 150;
	public static final int AIR_LEVEL_BAD_MORE = 200;
	public static final int AIR_LEVEL_NICE = 50;
	public static final int AIR_LEVEL_BAD_MOST = -1;
	
	/**
	 * Exclusive lower bounds for getLightLevel: a reading strictly above LIGHT_LEVEL_n gives level
	 * n, so a reading of exactly 100 gives 3, not 4.
	 */
	public static final int LIGHT_LEVEL_1 = 0;
	public static final int LIGHT_LEVEL_2 = 30;
	public static final int LIGHT_LEVEL_3 = 60;
	public static final int LIGHT_LEVEL_4 = 100;
	public static final int LIGHT_LEVEL_5 = 300;
	public static final int LIGHT_LEVEL_6 = 500;
	public static final int LIGHT_LEVEL_7 = 1000;
	public static final int LIGHT_LEVEL_8 = 3000;
	public static final int LIGHT_LEVEL_9 = 6000;
	public static final int LIGHT_LEVEL_10 = 30000;
	
	/**
	 * Points on getLightLevel's 0 to 10 result scale, not raw readings; they are the values it
	 * returns for the fourth, seventh and tenth bands.
	 */
	public static final byte LIGHT_LEVEL_DARK = 4;
	public static final byte LIGHT_LEVEL_GOOD = 7;
	public static final byte LIGHT_LEVEL_BRIGHT = 10;
	
	public static final byte WIND_LEVEL_BREEZE = 0;
	public static final byte WIND_LEVEL_BIG = 1;
	public static final byte WIND_LEVEL_FIERCE = 2;
	
	public static final byte WET_LEVEL_GOOD = 80;
	public static final byte WET_LEVEL_WET = 100;
	public static final byte WET_LEVEL_DRY = 30;
	
	public static final byte TEMP_LEVEL_GOOD = 26;  //适度
	public static final byte TEMP_LEVEL_HOT = 60;//最热
	public static final byte TEMP_LEVEL_COLD = 18;//以下最冷
	
	public static final byte CLOTH_LEVEL_LONG_SLEEVE = 0;// 长袖
	public static final byte CLOTH_LEVEL_SHORT_SLEEVE = 1;// 短袖
	public static final byte CLOTH_LEVEL_COAT = 2;// 冬装
	
	/**
	 * Results of getWeatherLevel, which never returns any value outside these four.
	 */
	public static final byte WEATHER_LEVEL_SUNNY = 0;// 晴
	public static final byte WEATHER_LEVEL_CLOUDY = 1;// 多云
	public static final byte WEATHER_LEVEL_OVERCAST = 2; // 阴
	public static final byte WEATHER_LEVEL_RAIN = 3;// 雨
	
	/**
	 * Detailed codes matched against weather_b in getWeatherLevel; they run without gaps from 0 to
	 * 31, then WEATHER_MAI jumps to 53.
	 */
	public static final byte WEATHER_QING = 0; // 晴
	public static final byte WEATHER_DUO_YUN = 1; // 多云
	public static final byte WEATHER_YUN = 2; // 云
	public static final byte WEATHER_ZHEN_YU = 3; // 阵雨
	public static final byte WEATHER_LEI_ZHEN_YU = 4; // 雷阵雨
	public static final byte WEATHER_LEI_ZHEN_YU_BAN_YOU_BIN_GBAO = 5; // 雷阵雨并伴有冰雹（强雷阵雨）
	public static final byte WEATHER_YU_JIAX_UE= 6; // 雨夹雪
	public static final byte WEATHER_XIAO_YU = 7; // 小雨
	public static final byte WEATHER_ZHONG_YU = 8; // 中雨
	
	public static final byte WEATHER_DA_YU = 9; // 大雨
	public static final byte WEATHER_BAO_YU = 10; // 暴雨
	public static final byte WEATHER_DA_BAO_YU = 11;// 大暴雨
	public static final byte WEATHER_TE_DA_BAO_YU = 12; // 特大暴雨
	public static final byte WEATHER_ZHEN_XUE = 13; // 阵雪
	
	public static final byte WEATHER_XIAO_XUE = 14; // 小雪
	public static final byte WEATHER_ZHONG_XUE = 15; // 中雪
	public static final byte WEATHER_DA_XUE = 16; // 大雪
	public static final byte WEATHER_BAO_XUE = 17; // 暴雪
	public static final byte WEATHER_WU = 18; // 雾
	
	public static final byte WEATHER_DONG_YU = 19; // 冻雨
	public static final byte WEATHER_SHA_CHEN_BAO = 20; // 沙尘暴
	public static final byte WEATHER_XIAO_YU_ZHONG_YU = 21; // 小雨转中雨
	public static final byte WEATHER_ZHONG_YU_DA_YU = 22; // 中雨转大雨
	public static final byte WEATHER_DA_YU_BAO_YU = 23; // 大雨转暴雨
	public static final byte WEATHER_BAO_YU_DA_BAO_YU = 24; // 暴雨转大暴雨
	public static final byte WEATHER_DA_BAO_YU_TE_DA_BAO_YU = 25; // 大暴雨转特大暴雨
	public static final byte WEATHER_XIAO_XUE_ZHONG_XUE = 26; // 小雪转中雪
	public static final byte WEATHER_ZHONG_XUE_DA_YU = 27;// 中雪转大雪
	public static final byte WEATHER_DA_XUE_BAO_XUE = 28;// 大雪转暴雪
	public static final byte WEATHER_FU_CHENG = 29;// 浮尘
	public static final byte WEATHER_YANG_SHA = 30;// 扬沙
	public static final byte WEATHER_QIANG_SHA_CHEN_BAO = 31;// 强沙尘暴
	public static final byte WEATHER_MAI = 53;// 霾
	/**
	 * Each pollutant group is declared HIGH first but rises LOW, MID, HIGH; for PM2.5 that is 35,
	 * 75 and 150.
	 */
	public static final float VALUE_LEVEL_NOISE_HIGH = 74;
	public static final float VALUE_LEVEL_NOISE_LOW = 50;
	public static final float VALUE_LEVEL_NOISE_MID = 60;
	
	public static final float VALUE_LEVEL_CO2_HIGH = 3000;
	public static final float VALUE_LEVEL_CO2_LOW = 1000;
	public static final float VALUE_LEVEL_CO2_MID = 2000;
	
	public static final float VALUE_LEVEL_PM25_HIGH = 150;
	public static final float VALUE_LEVEL_PM25_LOW = 35;
	public static final float VALUE_LEVEL_PM25_MID = 75;
	
	public static final float VALUE_LEVEL_TVOC_HIGH = 1.5f;
	public static final float VALUE_LEVEL_TVOC_LOW = 0.6f;
	public static final float VALUE_LEVEL_TVOC_MID = 1.0f;
	
	public static final float VALUE_LEVEL_CH2O_HIGH = 0.37f;
	public static final float VALUE_LEVEL_CH2O_LOW = 0.06f;
	public static final float VALUE_LEVEL_CH2O_MID = 0.15f;
	
	/**
	 * Codes above 0x7f need the cast to fit a signed byte, so these constants hold negative
	 * values; 0xc8, for instance, is stored as -56.
	 */
	public static final byte ACT_MT_SENSOR_LED_MODE = (byte) 0xc8;
	public static final byte ACT_MT_SENSOR_BODY_DEFENSE = (byte) 0xc9;
	public static final byte ACT_MT_SENSOR_REPORT_FREQ = (byte) 0xca;
	public static final byte ACT_MT_SENSOR_SHOCK_ALARM = (byte) 0xcc;
	public static final byte ACT_MT_SENSOR_WATER_ALARM = (byte) 0xcb;
	
	public static final byte ACT_MT_SENSOR_UPDATE_WEATHER = (byte) 0xd8;
	public static final byte ACT_MT_SENSOR_GAS_ALARM = (byte) 0xd7;
	public static final byte ACT_MT_SENSOR_CO_ALARM = (byte) 0xd9;
	public static final byte ACT_MT_SENSOR_NOISE_THR = (byte) 0xda;
	public static final byte ACT_MT_SENSOR_NOISE_ALARM = (byte) 0xcd;
	public static final byte ACT_MT_SENSOR_CO2_THR = (byte) 0xd1;
	public static final byte ACT_MT_SENSOR_CO2_ALARM = (byte) 0xd0;
	public static final byte ACT_MT_SENSOR_TVOC_THR = (byte) 0xd3;
	public static final byte ACT_MT_SENSOR_TVOC_ALARM = (byte) 0xd2;
	public static final byte ACT_MT_SENSOR_CH2O_THR = (byte) 0xcf;
	public static final byte ACT_MT_SENSOR_CH2O_ALARM = (byte) 0xce;
	public static final byte ACT_MT_SENSOR_PM25_THR = (byte) 0xd5;
	public static final byte ACT_MT_SENSOR_PM25_ALARM = (byte) 0xd4;
    public static final byte ACT_MT_SENSOR_SMOKE_ALARM = (byte)0xd6;
    
	/**
	 * Shared object behind getTest; newInstance assigns it on each call, so callers holding an
	 * earlier reference keep the earlier object.
	 */
	private static RFMultiSensorInfo instance;

	@Deprecated
	public byte hw_type;// CLSensorData 数据
	public byte hw_ver;//硬件版本号
	public boolean hw_info_valid;//硬件信息是否有效
	public boolean is_defense;//是否布防报警的
	public int alarm_start_time; //报警开始时间
	public int report_freq; //上报频率
	/**
	 * pauseAlarm sets this only after a zero result, and sets it true only for a positive minute
	 * count, so passing 0 clears it.
	 */
	public boolean alarm_pause;//报警是否暂停
    
	public boolean gas_detetor_is_alarm;
	public boolean gas_detetor_alarm_onoff;
	public boolean co_detetor_is_alarm;
	public boolean co_detetor_alarm_onoff;
	public short body_detecor_num;//CLSensorData 数据
	@Deprecated
	public byte smoke_detetor;//CLSensorData 数据
	public boolean smoke_detecor_is_alarm;
	public boolean smoke_detetor_alarm_onoff;
	public boolean water_detetor_is_alarm;
	@Deprecated
	public boolean water_detetor_alarm_onoff;
	public boolean shock_detector_is_alarm; //震动报警标志
	public boolean shock_detector_alarm_onoff; //震动检测开关
    public boolean ch2o_is_alarm;
    public boolean pm25_is_alarm;
    public boolean noise_is_alarm;//噪音超出阀值报警
    public boolean tvoc_is_alarm;
    public boolean co2_is_alarm;
    
	public byte night_led_mode;// 夜间模式开关CLSensorData 数据
	public byte battary;// 电池电量 CLSensorData 数据
	public short humi;// 湿度 CLSensorData 数据
	public short temp;// 温度 CLSensorData 数据
	public byte wind_level;// 风速 CLSensorData 数据
	public short out_temp;// 外部温度 CLSensorData 数据
	@Deprecated
	public short weather;// 天气 CLSensorData 数据
	public byte weather_a;// 天气CLSensorData 数据
	/**
	 * getWeatherLevel reads only this field and never weather or weather_a.
	 */
	public byte weather_b;// 详细天气
	/**
	 * Raw value that getLightLevel sorts into bands; as a short its maximum is 32767, just above
	 * the LIGHT_LEVEL_10 bound of 30000.
	 */
	public short light_detetor;// 光照 CLSensorData 数据
	/**
	 * newInstance keeps the top two bits set from its all-ones start and randomizes only bits 0 to
	 * 5.
	 */
	public byte support_flag;// 支持的检测项 CLSensorData 数据
	public short aqi;// CLSensorData 数据
	public RfWukongStat ir_stat;//悟空状态
	public RFIrtState irt_key_info;//当前选中的按键信息
	public int noise_thr;//噪音阀值
	public int noise_value;//噪音值
	public boolean co2_alarm_onoff;//CO2超出阀值报警开关
	public int co2_thr;//CO2超出阀值
	public int co2_value;//CO2值
	public boolean tvoc_alarm_onoff;//TVOC超出阀值报警开关
	public int tvoc_thr;//TVOC超出阀值
	public int tvoc_value;//TVOC当前值
	public boolean ch2o_alarm_onoff;//甲醛超出阀值报警开关
	public int ch2o_thr;//甲醛超出阀值
	public int ch2o_value;//甲醛当前值
	public boolean noise_alarm_onoff;//噪音超出阀值报警开关
	public boolean pm25_alarm_onoff;//pm2.5超出阀值报警开关
	public int pm25_thr;//pm2.5超出阀值
	public int pm25_value;//pm2.5当前值
	public byte dress_advice;//穿衣建议
	
	/**
	 * Passes the handle, a fixed 0x01 and the minute count to CLib.ClRfSetAlarmTime and returns
	 * its result unchanged; the fields change only when that result is 0. For minus 30 at
	 * 1,000,000 seconds since the epoch, alarm_start_time becomes 1,001,800 and alarm_pause
	 * becomes true.
	 */
	public int pauseAlarm(int handle, int minus) {
		int ret = CLib
				.ClRfSetAlarmTime(handle, (byte) 0x01, minus);
		if (ret == 0) {
			// The minutes value is converted to seconds and added to the current time in seconds, so
			// the stored start time is when the pause ends. The long cast keeps the addition
			// from overflowing int.
			alarm_start_time = (int) (((long) minus * 60 + System
					.currentTimeMillis() / 1000));
			// Zero or negative minutes still rewrite alarm_start_time, to now or earlier, but
			// leave the alarm unpaused.
			alarm_pause = minus > 0;
		}
		return ret;
	}

    /**
     * Checks the bounds from brightest down, stops at the first one the reading exceeds and
     * returns that band's number. For 450 the first bound passed is 300, giving 5; for 0 or a
     * negative reading no bound is passed and the result stays 0.
     */
    public int getLightLevel() {
        int level = 0;
        if (light_detetor > LIGHT_LEVEL_10) {
            level = LIGHT_LEVEL_BRIGHT;
        } else if (light_detetor > LIGHT_LEVEL_9) {
            level = 9;
        } else if (light_detetor > LIGHT_LEVEL_8) {
            level = 8;
        } else if (light_detetor > LIGHT_LEVEL_7) {
            level = LIGHT_LEVEL_GOOD;
        } else if (light_detetor > LIGHT_LEVEL_6) {
            level = 6;
        } else if (light_detetor > LIGHT_LEVEL_5) {
            level = 5;
        } else if (light_detetor > LIGHT_LEVEL_4) {
            level = LIGHT_LEVEL_DARK;
        } else if (light_detetor > LIGHT_LEVEL_3) {
            level = 3;
        } else if (light_detetor > LIGHT_LEVEL_2) {
            level = 2;
        } else if (light_detetor > LIGHT_LEVEL_1) {
            level = 1;
        }
        return level;
    }

    /**
     * Starts from WEATHER_LEVEL_SUNNY and overrides it only for listed codes: every rain, snow,
     * sleet and freezing-rain code gives RAIN; fog, haze, dust, sand and code 2 give OVERCAST;
     * code 1 gives CLOUDY. Code 0, codes 32 to 52 and any other unlisted value fall through to
     * SUNNY.
     */
    public int getWeatherLevel() {
        int level = WEATHER_LEVEL_SUNNY;
        // The byte widens with its sign, so a weather_b of 0x80 or above arrives as a negative
        // number and lands in the default branch.
        int weather_value = weather_b;
        switch (weather_value) {
            case WEATHER_XIAO_XUE_ZHONG_XUE:
            case WEATHER_ZHONG_XUE_DA_YU:
            case WEATHER_DA_XUE_BAO_XUE:
            case WEATHER_YU_JIAX_UE:
            case WEATHER_DONG_YU:
            case WEATHER_BAO_XUE:
            case WEATHER_DA_XUE:
            case WEATHER_ZHONG_XUE:
            case WEATHER_XIAO_XUE:
            case WEATHER_ZHEN_XUE:
            case WEATHER_TE_DA_BAO_YU:
            case WEATHER_DA_BAO_YU:
            case WEATHER_BAO_YU:
            case WEATHER_DA_YU:
            case WEATHER_ZHONG_YU:
            case WEATHER_XIAO_YU:
            case WEATHER_LEI_ZHEN_YU_BAN_YOU_BIN_GBAO://雨天
            case WEATHER_LEI_ZHEN_YU: //雨天
            case WEATHER_ZHEN_YU://雨天
            case WEATHER_XIAO_YU_ZHONG_YU:
            case WEATHER_ZHONG_YU_DA_YU:
            case WEATHER_DA_YU_BAO_YU:
            case WEATHER_BAO_YU_DA_BAO_YU:
            case WEATHER_DA_BAO_YU_TE_DA_BAO_YU:
                level = WEATHER_LEVEL_RAIN;
                break;
            case WEATHER_QIANG_SHA_CHEN_BAO:
            case WEATHER_YANG_SHA:
            case WEATHER_FU_CHENG:
            case WEATHER_MAI:
            case WEATHER_SHA_CHEN_BAO:
            case WEATHER_WU:
            case WEATHER_YUN://云
                level = WEATHER_LEVEL_OVERCAST;//阴
                break;
            case WEATHER_DUO_YUN://多云
                level = WEATHER_LEVEL_CLOUDY;//多云
                break;
            default://晴
                break;
        }
        return level;
    }
    
    /**
     * Builds the shared object on first use and returns that same object afterwards, unless
     * newInstance has since replaced it.
     */
    public static RFMultiSensorInfo getTest() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /**
     * Always builds a new object and stores it as the shared instance before returning it.
     * hw_info_valid is set true, support_flag is randomized and every other field keeps its Java
     * default.
     */
    public static RFMultiSensorInfo newInstance() {
        instance = new RFMultiSensorInfo();
        instance.hw_info_valid = true;
        // (byte)0xffffffff is -1, with all eight bits set, so each step below only needs to clear
        // or keep its own bit.
        instance.support_flag = (byte) 0xffffffff;
        Random random = new Random();
        // Each coin flip either ANDs with a mask that clears one bit (0xFE clears bit 0, up to
        // 0xDF for bit 5) or ORs that bit back in. If only the first two flips clear, the result
        // is 0xFC, stored as -4.
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xFE);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x01);
        }
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xFD);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x02);
        }
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xFB);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x04);
        }
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xF7);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x08);
        }
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xEF);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x10);
        }
        if (random.nextBoolean()) {
            instance.support_flag = (byte) (instance.support_flag & 0xDF);
        } else {
            instance.support_flag = (byte) (instance.support_flag | 0x20);
        }
        return instance;
    }
}
