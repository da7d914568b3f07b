/*
 * Binds a Wi-Fi device record to camera operations. Each CameraApi method reads the slave handle
 * from the stored CameraInfo and passes it, with its own arguments, to a static CLib call, then
 * returns that result unchanged. The three surface methods take no handle and call the library
 * directly. mCameraDevInfo is the only state of its own. The handle-based methods need it set,
 * because getSlaveHandle dereferences it on every call.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.CLib;
import com.selrator.clib.SoundData;
import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoSaturation;
import com.selrator.clib.VideoStat;
import com.selrator.clib.VtapInfo;
import com.selrator.clib.VtapPicture;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.devdata.BaseWifiDevInfo;

public class CameraDev extends BaseWifiDev implements CameraApi {

	/**
	 * Refers to the same object the base class receives. It stays null when the constructor is
	 * given info that is not a CameraInfo.
	 */
	protected CameraInfo mCameraDevInfo = null;
	
    public CameraDev(BaseWifiDevInfo info) {
    	super(info);
        // The base class gets the info in every case, but this field is set only for a CameraInfo.
        if (info instanceof CameraInfo) {
        	mCameraDevInfo = (CameraInfo)info;
        }
    }
    
    @Override
    public CameraInfo getDevInfo() {
    	return mCameraDevInfo; 
    }

    @Override
    public void setDevInfo(BaseWifiDevInfo info) {
    	// Info that is not a CameraInfo is ignored completely and the base class is not updated,
    	// so the base record and this field stay in step.
    	if (info instanceof CameraInfo) {
    		super.setDevInfo(info);
        	mCameraDevInfo = (CameraInfo)info;
        }
    }
    
	@Override
	public  CameraInfo caVideoInfo() {
		// Returns the stored object itself, the same one getDevInfo returns.
		return mCameraDevInfo;
	}
	
	private int getSlaveHandle() {
		// Read fresh on each call, so after setDevInfo replaces the info, later calls use the new
		// slave handle.
		return mCameraDevInfo.slave_handle;
	}

	@Override
	public  int caStartVideos() {
		// The slave handle fills both arguments of ClVideoStart.
		int ret = CLib.ClVideoStart(getSlaveHandle(), getSlaveHandle());
		return ret;
	}

	@Override
	public  int caStopVideos() {
		int ret = CLib.ClVideoStop(getSlaveHandle());
		return ret;
	}
	
	@Override
	public  byte[] caGetVideoPicture() {
		return CLib.ClVideoGetPicture(getSlaveHandle());
	}

	@Override
	public  void caVideoSurfaceCreated() {
		// No handle is passed, so this call does not depend on which device this object holds. The
		// same holds for the two surface methods below.
		CLib.ClVideoSurfaceCreated();
	}

	@Override
	public  void caVideoSurfaceChanged(int width, int height) {
		CLib.ClVideoSurfaceChanged(width, height);
	}

	@Override
	public  void caVdeioSurfaceDrawFrame() {
		CLib.ClVideoSurfaceDrawFrame();
	}

	@Override
	public  VideoStat caGetVideoStat() {
		return CLib.ClVideoGetStat(getSlaveHandle());
	}

	@Override
	public  int caVideoPtzRoll(int left_right, int up_down) {
		int ret = CLib.ClVideoPtzRoll(getSlaveHandle(), left_right, up_down);
		return ret;
	}

	@Override
	public  int caVideoPtzStartRoll(int left_right, int up_down) {
		int ret =  CLib.ClVideoPtzRollStart(getSlaveHandle(), left_right, up_down);
		return ret;
	}

	@Override
	public  int caVideoPtzStopRoll() {
		int ret = CLib.ClVideoPtzRollStop(getSlaveHandle());
		return ret;
	}

	@Override
	public  int caVideoSetQuality(int quality, int width, int height, int fps) {
		int ret = CLib.ClVideoSetQuality(getSlaveHandle(), quality, width, height, fps);
		return ret;
	}

	@Override
	public  int caVideoFlip() {
		int ret = CLib.ClVideoFlip(getSlaveHandle());
		return ret;
	}

	@Override
	public  SoundData caVideoGetSound() {
		return CLib.ClAudioGetSound(getSlaveHandle());
	}

	@Override
	public  int caVedioPutSound(SoundData sd) {
		int ret = CLib.ClAudioPutSound(getSlaveHandle(), sd);
		return ret;
	}

	@Override
	public  int caVedioRequestSpeek() {
		int ret = CLib.ClAudioRequestSpeek(getSlaveHandle()); 
		return ret;
	}

	@Override
	public  int caVedioReleaseSpeek() {
		int ret = CLib.ClAudioReleaseSpeed(getSlaveHandle());
		return ret;
	}

    @Override
    public VideoInfo caVedioGetInfo(int tz) {
        return CLib.ClVideoGetInfo(getSlaveHandle(),tz);
    }

	@Override
	public int caVideoRecTimerTurn(boolean onoff) {
		int ret = CLib.ClVideoRecTimerTurn(getSlaveHandle(), onoff);
		return ret;
	}

	@Override
	public int caVideoSetSpeed(int speed) {
		int ret = CLib.ClVideoSetRollSpeed(getSlaveHandle(),speed);
		return ret;
	}

	@Override
	public int caVideoSetSaturation(VideoSaturation videoSaturation) {
		int ret = CLib.ClVideoSetSaturation(getSlaveHandle(), videoSaturation);
		return ret;
	}

	@Override
	public int caVideoQueryVtapList(int begin_time) {
		// Gives only the native status code. The list data is fetched afterwards through
		// caVideoGetLastVtapList.
		int ret = CLib.ClQueryVtapList(getSlaveHandle(),begin_time);
		return ret;
	}

	@Override
	public VtapInfo[] caVideoGetLastVtapList() {
		return CLib.ClGetVtapListData(getSlaveHandle());
	}

	@Override
	public int caVideoVtapStart(int begin_time) {
		// As in caStartVideos, the slave handle is also passed as the last argument.
		int ret = CLib.ClVtapStart(getSlaveHandle(),begin_time,getSlaveHandle());
		return ret;
	}

	@Override
	public int caVideoVtapStop() {
		int ret = CLib.ClVtapStop(getSlaveHandle());
		return ret;
	}

	@Override
	public VtapPicture caVideoVtapGetPicture() {
		return CLib.ClVtapGetPicture(getSlaveHandle());
	}

}
