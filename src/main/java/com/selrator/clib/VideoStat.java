package com.selrator.clib;

/**
 *
 * @ClassName: VideoStat
 * @Description: video stat.
 * 			note width/height/bitrate/fps/[speex_len~ideo_sleep ]用来设置，更改时
 * 用VideoCfg结构对比当前VideoStat,判断是否更新.
 *
 * 		note:if video quality is not a prefined value then
 * SetVideoPara cmd will set width/height/bitrate/fps.
 */

public class VideoStat {
	public boolean is_custom_quality;
	/**
	 * These constants only apply when is_custom_quality is false. Otherwise width, height, fps and
	 * bitrate describe the stream.
	 */
	public int quality; 	//预定义视频品质

	public static final int QUALITY_SMART = 0;//自动智能(解析度720P)
	public static final int QUALITY_SMOOTH = 1;//流畅
	public static final int QUALITY_CLEAR = 2;//高清
	public static final int QUALITY_720P = 3;//超清720P(解析度720P)

 	public VideoSaturation vedioSaturation;//视频饱和度结构

 	public int width;
 	public int height;
 	public int fps;
 	public int bitrate; //单位kbps

 	public int client_count; 	/*连接数*/

	public boolean is_tcp;		 /*用tcp取流?*/
	public int rollSpeed;		//旋转速度,速度为0-9

	public byte[] resv; 		/*unused*/

	/**
	 * Sets only the numeric fields. vedioSaturation and resv are left null.
	 */
	public VideoStat(){
		quality = 0;
		width = 0;
		height = 0;
		fps = 0;
		bitrate = 0;
		client_count = 0;
	}
}
