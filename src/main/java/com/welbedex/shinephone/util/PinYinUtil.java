package com.welbedex.shinephone.util;

import android.icu.text.Transliterator;

import java.util.Locale;

public class PinYinUtil {
    private static Transliterator sToLatin;

    /**
     * The text with its Chinese characters written in pinyin (lower case, no tones or spaces), or
     * "-1" when it has no Chinese characters or they cannot be converted.
     */
    public static String isPinYin(String text) {
        if (text == null || !hasHan(text)) {
            return "-1";
        }
        try {
            String latin;
            synchronized (PinYinUtil.class) {
                if (sToLatin == null) {
                    sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                latin = sToLatin.transliterate(text);
            }
            latin = latin.replace(" ", "").toLowerCase(Locale.ROOT);
            return hasHan(latin) ? "-1" : latin;
        } catch (RuntimeException e) {
            return "-1";
        }
    }

    private static boolean hasHan(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
