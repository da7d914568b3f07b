// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
