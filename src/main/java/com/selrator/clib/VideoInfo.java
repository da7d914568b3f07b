/*
 * Carries a camera's audio and codec flags, record state, timers, and left-right and up-down
 * angles with their maxima.
 */
package com.selrator.clib;

public class VideoInfo {

	public boolean has_audio;
	public boolean has_audio_speek;//是否支持双向语音
	public boolean is_h264; // h264 or mjpeg
	public boolean record_enable;
	public int record_status;
	public boolean has_establish;
	
	public boolean has_roll_pos;
	
	/**
	 * Record status codes are not in progress order: READY is 3 and RUN is 4, with the two error
	 * codes at 1 and 2.
	 */
	public static final int REC_STA_INIT = 0;
	public static final int REC_STA_READY = 3;
	public static final int REC_STA_ERROR1 = 1;
	public static final int REC_STA_ERROR2 = 2;
    public static final int REC_STA_RUN = 4;

	public boolean has_ptz;
	
	public int num_timer;
	public VrtItem    timer[] ; //没有定时器的时候为null
	
	public short lr_degree ;
	public short ud_degree ;
	
	public short lr_degree_max ;
	public short ud_degree_max ;
}
