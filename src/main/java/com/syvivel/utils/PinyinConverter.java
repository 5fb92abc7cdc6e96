package com.syvivel.utils;

import android.icu.text.Transliterator;

/** Han characters to their pinyin in plain Latin letters, for sorting and searching contacts. */
public final class PinyinConverter {
    private static Transliterator transliterator;

    private PinyinConverter() {
    }

    public static synchronized String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "");
    }

    public static String toPinyin(char c) {
        return toPinyin(String.valueOf(c));
    }
}
