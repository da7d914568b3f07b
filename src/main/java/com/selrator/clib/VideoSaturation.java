/*
 * Holds brightness, saturation, contrast and gain values for a video image.
 */
package com.selrator.clib;

public class VideoSaturation
{

	public int	brightnessVal;
	
	public int	saturationVal;
	
	public int  contrastVal;
	
	public int  gainVal;
}
