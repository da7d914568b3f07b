/*
 * Single entry point that takes a device handle on each call. It resolves the handle through
 * KitUserManager to a CameraDev and forwards the call. When lookup fails, methods returning int
 * give the code set by getCameraDev, methods returning an object give null, and void methods do
 * nothing. Each call resolves the device again, so a device added or removed between calls is seen
 * on the next call.
 */
package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.SoundData;
import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoSaturation;
import com.selrator.clib.VideoStat;
import com.selrator.clib.VtapInfo;
import com.selrator.clib.VtapPicture;
import com.selrator.wukit.dev.BaseWifiDev;
import com.selrator.wukit.kits.CommUdpKit;
import com.selrator.wukit.user.KitUserManager;
import com.selrator.wukit.utils.IntParam;

public class CameraKit extends CommUdpKit implements KitCameraApi {

	/**
	 * Created on the first call to getInstance and reused after that.
	 */
	private static CameraKit _instance = null;
	
	public static CameraKit getInstance() {
		if (_instance == null) {
			_instance = new CameraKit();
		}
		return _instance;
	}
	
	/**
	 * Protected, so other code normally gets the shared instance through getInstance.
	 */
	protected CameraKit() {
		
	}

	// ret 得到错误码: -5 设备不存在, -2 不是摄像设备
	private CameraDev getCameraDev(int handle, IntParam ret) {
		// Cleared first, so ret is 0 whenever a CameraDev is returned.
		ret.setValue(0);
		BaseWifiDev dev = KitUserManager.getInstance().findWifiDev(handle);
		
		// The existence check comes before the type check, so a missing handle always reports -5,
		// never -2.
		if (dev == null) {
			ret.setValue(-5);
			return null;
		} else if (!(dev instanceof CameraDev)){
			ret.setValue(-2);
			return null;
		}
		return (CameraDev)dev;
	}
	
	@Override
	public  CameraInfo caVideoInfo(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// On failure the error code is dropped, so a null result does not tell the caller which
		// check failed.
		return CaDev == null ? null : CaDev.caVideoInfo();
	}
	




	@Override
	public  int caStartVideos(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// Example: for a handle with no device, getCameraDev sets ret to -5 and returns null, so
		// this returns -5 without any native call.
		return CaDev == null ? ret.getValue() : CaDev.caStartVideos();
	}

	@Override
	public  int caStopVideos(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caStopVideos();
	}
	
	@Override
	public  byte[] caGetVideoPicture(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// Returns null on lookup failure, and the -5 or -2 code is not passed on.
		return CaDev == null ? null : CaDev.caGetVideoPicture();
	}

	@Override
	public  void caVideoSurfaceCreated(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// A lookup failure is skipped with no status, because these surface methods return
		// nothing.
		if (CaDev != null) {
			CaDev.caVideoSurfaceCreated();
		}
	}

	@Override
	public  void caVideoSurfaceChanged(int handle, int width, int height) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		if (CaDev != null) {
			CaDev.caVideoSurfaceChanged(width, height);
		}
	}

	@Override
	public  void caVdeioSurfaceDrawFrame(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		if (CaDev != null) {
			CaDev.caVdeioSurfaceDrawFrame();
		}
	}


	
	@Override
	public  VideoStat caGetVideoStat(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? null : CaDev.caGetVideoStat();
	}

	@Override
	public  int caVideoPtzRoll(int handle, int left_right, int up_down) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// Returns -5 or -2 on lookup failure. Otherwise it returns whatever the device call
		// returns.
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzRoll(left_right, up_down);
	}

	@Override
	public  int caVideoPtzStartRoll(int handle, int left_right, int up_down) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzStartRoll(left_right, up_down);
	}

	@Override
	public  int caVideoPtzStopRoll(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoPtzStopRoll();
	}

	@Override
	public  int caVideoSetQuality(int handle, int quality, int width, int height, int fps) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoSetQuality(quality, width, height, fps);
	}

	@Override
	public  int caVideoFlip(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVideoFlip();
	}

	@Override
	public  SoundData caVideoGetSound(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret); 
		return CaDev == null ? null : CaDev.caVideoGetSound();
	}

	@Override
	public  int caVideoPutSound(int handle, SoundData sd) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// The kit-level name caVideoPutSound forwards to the device's caVedioPutSound. The speak
		// methods below are mapped the same way.
		return CaDev == null ? ret.getValue() : CaDev.caVedioPutSound(sd);
	}

	@Override
	public  int caVideoRequestSpeek(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVedioRequestSpeek();
	}

	@Override
	public  int caVideoReleaseSpeek(int handle) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		return CaDev == null ? ret.getValue() : CaDev.caVedioReleaseSpeek();
	}

    @Override
    public VideoInfo caVideoGetInfo(int handle, int tz) {
    	IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret);
		// tz is forwarded unchanged.
		return CaDev == null ? null : CaDev.caVedioGetInfo(tz);
    }


	@Override
	public int caVideoRecTimerTurn(int handle, boolean onoff) {
		IntParam ret = IntParam.valueOf(0);
		CameraDev CaDev = getCameraDev(handle, ret); 
		return CaDev == null ? ret.getValue() : CaDev.caVideoRecTimerTurn(onoff);
	}

	   @Override
	    public int caVideoQueryVtapList(int handle, int begin_time) {
	    	IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret); 
			// Status only. Call caVideoGetLastVtapList with the same handle to read the list.
			return CaDev == null ? ret.getValue() : CaDev.caVideoQueryVtapList(begin_time);
	    }

	    @Override
	    public VtapInfo[] caVideoGetLastVtapList(int handle) {
	    	IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret);
			// Null on lookup failure, the same as the other methods that return an object.
			return CaDev == null ? null : CaDev.caVideoGetLastVtapList();
	    }

	    @Override
	    public int caVideoVtapStart(int handle, int begin_time) {
	    	IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret); 
			return CaDev == null ? ret.getValue() : CaDev.caVideoVtapStart(begin_time);
	    }

	    @Override
	    public int caVideoVtapStop(int handle) {
	    	IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret);
			return CaDev == null ? ret.getValue() : CaDev.caVideoVtapStop();
	    }

	    @Override
	    public VtapPicture caVideoVtapGetPicture(int handle) {
	    	IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret);
			return CaDev == null ? null : CaDev.caVideoVtapGetPicture();
	    }



		@Override
		public int caVideoSetSpeed(int handle, int speed) {
			IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret);
			// Returns -5 or -2 on lookup failure, like the other methods that return int.
			return CaDev == null ? ret.getValue() : CaDev.caVideoSetSpeed(speed);
		}

		@Override
		public int caVideoSetSaturation(int handle, VideoSaturation videoSaturation) {
			IntParam ret = IntParam.valueOf(0);
			CameraDev CaDev = getCameraDev(handle, ret);
			// videoSaturation is forwarded as given, with no check here.
			return CaDev == null ? ret.getValue() : CaDev.caVideoSetSaturation(videoSaturation);
		}

}
