package com.selrator.wukit.support_devs.camera;

import com.selrator.clib.SoundData;
import com.selrator.clib.VideoInfo;
import com.selrator.clib.VideoSaturation;
import com.selrator.clib.VideoStat;
import com.selrator.clib.VtapInfo;
import com.selrator.clib.VtapPicture;

/**
 * Handle-based camera API. Methods that return int give -5 when the device is unknown and -2 when
 * it is not a camera. Methods that return objects give null in both cases.
 */
public interface KitCameraApi {
	//设备功能
	/**
	 * 获取控制相关信息
	 * @param handle -設備句柄
	 * @return CameraInfo
	 */
	public abstract CameraInfo caVideoInfo(int handle);
	/**
	 * 视频启动
	 * @param handle -設備句柄
	 * @return
	 */
	public abstract int caStartVideos(int handle);
	/**
	 *  停止视频
	 * @param handle -設備句柄
	 * @return
	 */
	public abstract int caStopVideos(int handle);
	/**
	 *  从相机获得当前的图片。
	 * @param handle
	 * @return
	 */
	public abstract byte[] caGetVideoPicture(int handle);
	/**
	 * 视频创建
	 * @param handle
	 */
	public abstract void caVideoSurfaceCreated(int handle);
	/**
	 * 视频改变
	 * @param handle -設備句柄
	 */
	public abstract void caVideoSurfaceChanged(
			int handle, int width, int height);
	/***
	 * 绘制一个视频帧
	 * @param handle -設備句柄
	 */
	public abstract void caVdeioSurfaceDrawFrame(int handle);
	/**
	 * 　获得视频的当前状态
	 * @param handle
	 * @return
	 */
	public abstract VideoStat caGetVideoStat(int handle);
	/**
	 * 控制云台
	 * @param handle - 設備句柄
	 * @param left_right
	 * @param up_down
	 * @return
	 */
	public abstract int caVideoPtzRoll(int handle, int left_right, int up_down);
	/**
	 * 开始持续转动云台
	 * @param handle -設備句柄
	 * @param left_right
	 * @param up_down
	 * @return
	 */
	public abstract int caVideoPtzStartRoll(int handle, int left_right, int up_down);
	/**
	 * 停止转动云台
	 * @param handle -設備句柄
	 * @return
	 **/
	public abstract int caVideoPtzStopRoll(int handle);
	/**
	 * 设置图片质量
	 * @param handle
	 * @param quality
	 * @param width
	 * @param height
	 * @param fps
	 * @return
	 */
	public abstract int caVideoSetQuality(int handle, int quality, int width, int height, int fps);
	/**
	 * 翻转
	 * @param handle
	 * @return
	 */
	public abstract int caVideoFlip(int handle);
	/**
	 * 获取声音
	 * @param handle
	 * @return
	 */
	public abstract SoundData caVideoGetSound(int handle);
	/**
	 * 放出声音
	 * @param handle
	 * @param sd
	 * @return
	 */
	public abstract int caVideoPutSound(int handle, SoundData sd);
	/**
	 * 请求说话
	 * @param handle
	 * @return
	 */
	public abstract int caVideoRequestSpeek(int handle);
	/**
	 * 释放说话
	 * @param handle
	 * @return
	 */
	public abstract int caVideoReleaseSpeek(int handle);
	/**
	 * 获取视频信息
	 * @param handle
	 * @param tz
	 * @return
	 */
    public abstract VideoInfo caVideoGetInfo(int handle, int tz);
	/**
	 * 开关录制定时器
	 * @param handle
	 * @param onoff
	 * @return
	 */
	public abstract int caVideoRecTimerTurn(int handle, boolean onoff);
	/**
	 * 设置云台转动速度
	 */
	public int caVideoSetSpeed(int handle,int speed);
	/**
	 * 设置饱和度
	 */
	public int caVideoSetSaturation(int handle,VideoSaturation videoSaturation);


	 /**
     * 查询录制任务
     * @param begin_time
     * @return
     */
    public abstract int caVideoQueryVtapList(int handle, int begin_time);
    /**
     * 获取录制任务列表
     * @param handle
     * @return
     */
    public abstract VtapInfo[] caVideoGetLastVtapList(int handle);
    /**
     * 启动回放
     * @param begin_time
     * @return
     */
    public abstract int caVideoVtapStart(int handle, int begin_time);
    /**
     * 停止回放
     * @return
     */
    public abstract int caVideoVtapStop(int handle);
    /**
     * 获取回放图片
     * @return
     */
    public abstract VtapPicture caVideoVtapGetPicture(int handle);
}
