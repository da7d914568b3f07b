package com.welbedex.shinephone.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanableStringUtils {

    public static Builder getSpanableBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        private Builder(String text) {
            append(text);
        }

        public Builder append(String text) {
            mStart = mBuilder.length();
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        public Builder setBold(boolean bold) {
            if (bold) {
                span(new StyleSpan(Typeface.BOLD));
            }
            return this;
        }

        public Builder setmTextColor(int color) {
            span(new ForegroundColorSpan(color));
            return this;
        }

        public Builder setProportion(float proportion) {
            span(new RelativeSizeSpan(proportion));
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }

        private void span(Object what) {
            mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
