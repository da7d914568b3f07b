/*
 * Declares the camera operations for one device that has already been resolved, so no method takes
 * a device handle. CameraDev implements each method by calling a native CLib function, and
 * CameraKit exposes a matching method that also takes a handle.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.SoundData;
import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoSaturation;
import com.selrator.clib.VideoStat;
import com.selrator.clib.VtapInfo;
import com.selrator.clib.VtapPicture;

public interface CameraApi {

	
	public CameraInfo caVideoInfo();
	
	public int caStartVideos();
	
	public int caStopVideos();
	 
	public byte[] caGetVideoPicture();
	
	public void caVideoSurfaceCreated();

	public void caVideoSurfaceChanged(int width, int height);
	
	public void caVdeioSurfaceDrawFrame();
	
	public VideoStat caGetVideoStat();
	
	/**
	 * One call with both axes. The start and stop pair below is the alternative, and
	 * caVideoPtzStopRoll takes no direction.
	 */
	public int caVideoPtzRoll(int left_right, int up_down);
	
    public int caVideoPtzStartRoll(int left_right, int up_down);
    
    public int caVideoPtzStopRoll();
    
    public int caVideoSetQuality(int quality, int width, int height, int fps);
    
	public int caVideoFlip();
	
	public SoundData caVideoGetSound();
	
	public int caVedioPutSound(SoundData sd);
	
	public int caVedioRequestSpeek();
	
	public int caVedioReleaseSpeek();

        public VideoInfo caVedioGetInfo(int tz);

        public int caVideoRecTimerTurn(boolean onoff);

        /**
         * Returns only a status. The list itself is read through caVideoGetLastVtapList, which
         * uses a separate native call.
         */
        public int caVideoQueryVtapList(int begin_time);

        public VtapInfo[] caVideoGetLastVtapList();

        public int caVideoVtapStart(int begin_time);

        public int caVideoVtapStop();

        public VtapPicture caVideoVtapGetPicture();

        public int caVideoSetSpeed(int speed);

        public int caVideoSetSaturation(VideoSaturation videoSaturation);


}
