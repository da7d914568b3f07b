/*
 * Callback receiving a chart Entry together with its Highlight object.
 */
package com.welbedex.shinephone.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnEmptyListener {
    void onEmpty(Entry e, Highlight h);
}
