package com.welbedex.shinephone.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.welbedex.shinephone.R;

/**
 * The chart marker: shows the highlighted entry's value in the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // This is null when the layout has no tvContent. Then the text is left unchanged.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null && e != null) {
            tvContent.setText(formatValue(e.getY()));
        }
        // super runs after setText, so the marker is sized for the new text.
        super.refreshContent(e, highlight);
    }

    private static String formatValue(float value) {
        // Whole values show without decimals: 12.0 gives "12" and 12.345 gives "12.35". Locale.US
        // keeps '.' as the separator.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
