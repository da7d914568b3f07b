package com.selrator.clib;

/**
 * 录像品质
 */
public class VideoParam {
	public int width;  //宽
	public int height; //高
	/**
	 * Holds the list of frame rates for this width and height.
	 */
	public int fps[];  //视频帧率
}
