package com.welbedex.shinephone.util.mix;

import android.text.Html;
import android.text.Spanned;

import com.welbedex.shinephone.R;

/**
 * Texts for the hybrid (Mix / TLX-H) screens.
 */
public class MixUtil {

    /** String resource of a TLX-H work status code. */
    public static int getTLXHStatusResText(int status) {
        // Codes 5 to 8 all read as normal. Any code outside 0 to 8, negatives included, reads as
        // lost.
        switch (status) {
            case 0:
                return R.string.m201等待模式;
            case 1:
                return R.string.m202自检模式;
            case 2:
                return R.string.m203保留模式;
            case 3:
                return R.string.all_Fault;
            case 4:
                return R.string.m205Flash模式;
            case 5:
            case 6:
            case 7:
            case 8:
                return R.string.all_Normal;
            default:
                return R.string.all_Lost;
        }
    }

    /** The server's HTML text as styled text; null gives "". */
    public static Spanned toHtml(String html) {
        // A null text becomes an empty Spanned rather than an exception. The two-argument fromHtml
        // needs API 24.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
