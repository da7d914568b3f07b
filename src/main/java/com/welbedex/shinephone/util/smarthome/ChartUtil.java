package com.welbedex.shinephone.util.smarthome;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * Look of the lines on the smart-home charts.
 */
public class ChartUtil {

    /** A thin line of color without points or values, filled below with the drawable fillRes. */
    public static void lineSet(Context context, LineDataSet set, int color, LineDataSet.Mode mode, int fillRes) {
        set.setMode(mode);
        set.setColor(color);
        set.setLineWidth(1.5f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        // The highlight uses the line's own colour, and only its vertical bar is drawn.
        set.setHighLightColor(color);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawFilled(true);
        // fillRes must name a drawable. The fill shows only because setDrawFilled(true) is set
        // above.
        set.setFillDrawable(ContextCompat.getDrawable(context, fillRes));
    }
}
