/*
 * Blends two colors per RGB channel into a fully opaque color; input alpha is ignored.
 */
package com.welbedex.shinephone.view.circleprogress;

import android.graphics.Color;
import android.support.annotation.ColorInt;

public class ColorUtils {

	@ColorInt
	public static int getRGBGradient(@ColorInt final int minColor, @ColorInt final int maxColor,
			final float percent) {
		int[] startRgb = { Color.red(minColor), Color.green(minColor), Color.blue(minColor) };
		int[] endRgb = { Color.red(maxColor), Color.green(maxColor), Color.blue(maxColor) };
		int resultRed = interpolate(startRgb[0], endRgb[0], percent);
		int resultGreen = interpolate(startRgb[1], endRgb[1], percent);
		int resultBlue = interpolate(startRgb[2], endRgb[2], percent);
		return Color.argb(255, resultRed, resultGreen, resultBlue);
	}

	/**
	 * Weights a by proportion and b by the rest; e.g. a=200, b=40, proportion 0.25 gives 50+30=80.
	 * So percent 1 yields minColor and 0 yields maxColor.
	 */
	private static int interpolate(float a, float b, float proportion) {
		return Math.round((a * proportion + b * (1 - proportion)));
	}
}
