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

    /** The letter a name is listed under: A-Z from the name (or its pinyin), '#' for anything else. */
    public static char sortLetter(String name) {
        if (name == null || name.isEmpty()) {
            return '#';
        }
        String pinYin = isPinYin(name);
        String text = "-1".equals(pinYin) ? name : pinYin;
        char c = text.toUpperCase(Locale.ROOT).charAt(0);
        return (c >= 'A' && c <= 'Z') ? c : '#';
    }

    /** Alphabetic order by sortLetter, '#' last, then by name ignoring case. */
    public static int compareByLetter(int letterA, String nameA, int letterB, String nameB) {
        int a = letterA == '#' ? Integer.MAX_VALUE : letterA;
        int b = letterB == '#' ? Integer.MAX_VALUE : letterB;
        if (a != b) {
            return a < b ? -1 : 1;
        }
        return String.valueOf(nameA).compareToIgnoreCase(String.valueOf(nameB));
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
