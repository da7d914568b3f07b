/*
 * Holds the settings for plotting one health series: the type code, chart name, member id, axis
 * labels, Android Paint objects, and max and min bounds.
 */
package com.selrator.clib;

import android.graphics.Paint;

public class HealthPointData
{
    public int hdt;
    public String char_name;
    public int fm_id;
    public float grap;
    public String[] XYname;
    public Paint[] paints;
    public int max;
    public int min;
    
    
}
