/*
 * Compares strings so that embedded number runs order by value rather than by character code.
 * compareNatural skips the shared prefix of identical non-number characters, then builds a private
 * instance for each remaining suffix, whose constructor splits it into alternating runs in parts,
 * turning qualifying number runs into Long via parseChineseNumber. The two parts lists are then
 * compared pairwise, numbers before text.
 */
package com.syvivel.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NaturalStringComparator {
    /**
     * Three rows of ten characters; a character's column index is its digit value in
     * parseChineseNumber.
     */
    public static final char[][] DIGIT_TABLE = {
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'},
            {'\u96f6', '\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94', '\u516d', '\u4e03', '\u516b', '\u4e5d'},
            {'\u96f6', '\u58f9', '\u8d30', '\u53c1', '\u8086', '\u4f0d', '\u9646', '\u67d2', '\u634c', '\u7396'}
    };

    /**
     * Two rows of five unit characters; column j pairs with UNIT_VALUES[j].
     */
    public static final char[][] UNIT_TABLE = {
            {'\u5341', '\u767e', '\u5343', '\u4e07', '\u4ebf'},
            {'\u62fe', '\u4f70', '\u4edf', '\u4e07', '\u4ebf'}
    };

    public static final int[] UNIT_VALUES = {10, 100, 1000, 10000, 100000000};
    List<Object> parts = new ArrayList();

    static {
        ResourceUtil.register(DIGIT_TABLE, "r");
    }

    /**
     * Produces an empty parts list for an empty string; numeric runs become Long only when they
     * contain a numeral character, otherwise stay as String.
     */
    private NaturalStringComparator(String str) {
        int i;
        if (!TextUtils.isEmpty(str)) {
            boolean chineseMode;
            // digitMode says whether the current run is made of isNumericChar characters;
            // previousWasDigit records whether that run has shown a character accepted by
            // isChineseNumeralChar, which decides between Long and String.
            boolean digitMode = isNumericChar(str.charAt(0));
            boolean previousWasDigit = isChineseNumeralChar(str.charAt(0));
            if (str.length() > 1) {
                int partStart = 0;
                for (i = 1; i < str.length(); i++) {
                    chineseMode = isNumericChar(str.charAt(i));

                    if (digitMode && !previousWasDigit) {
                        // Tests the character before i, so each run's characters are checked as
                        // the loop passes them.
                        previousWasDigit = isChineseNumeralChar(str.charAt(i - 1));
                    }
                    if (digitMode && chineseMode && '\u7b2c' == str.charAt(i)) {
                        chineseMode = false;
                    }

                    if (digitMode != chineseMode) {
                        if (digitMode && previousWasDigit) {
                            // Example: "a12b" splits into "a", 12L and "b".
                            parts.add(parseChineseNumber(str.substring(partStart, i)));
                        } else {
                            parts.add(str.substring(partStart, i));
                        }

                        if ('\u7b2c' == str.charAt(i)) {
                            chineseMode = true;
                        }
                        previousWasDigit = false;
                        digitMode = chineseMode;
                        partStart = i;
                    }
                }

                // The last run becomes a Long only when it is numeric and its final character
                // passes isChineseNumeralChar.
                if (!digitMode || !isChineseNumeralChar(str.charAt(str.length() - 1))) {
                    parts.add(str.substring(partStart));
                } else {
                    parts.add(parseChineseNumber(str.substring(partStart)));
                }
            } else if (!previousWasDigit) {
                parts.add(str);
            } else {
                parts.add(parseChineseNumber(str));
            }
        }
    }

    private static boolean isNumericChar(char c) {
        if ("0123456789\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u96f6\u767e\u5343\u4e07\u4ebf\u62fe\u4f70\u4edf\u7b2c\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u7396".indexOf(c) >= 0) {
            return true;
        }
        return false;
    }

    public static boolean isDigits(String str) {
        // The pattern is compiled on each call; the empty string matches, so it returns true.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Digits build tempValue in base ten; a unit from the first three columns adds tempValue times
     * its value to result, while the last two multiply everything so far, and a unit with no digit
     * before it counts as 1. Example: DIGIT_TABLE[1][2], UNIT_TABLE[0][0], DIGIT_TABLE[1][3] gives
     * 2*10 + 3 = 23, and "12" then UNIT_TABLE[0][3] gives (0+12)*10000 = 120000.
     */
    private static long parseChineseNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }

        long result = 0;
        long tempValue = 0;

        for (int index = 0; index < str.length(); index++) {
            char ch = str.charAt(index);
            boolean isDigit = false;

            for (int type = 0; type < 3; type++) {
                for (int i = 0; i < 10; i++) {
                    if (ch == DIGIT_TABLE[type][i]) {
                        isDigit = true;
                        // Skipping the multiply while tempValue is 0 drops leading zeros, so "05"
                        // gives 5; runs of more than 18 digits can wrap past Long.MAX_VALUE.
                        if (tempValue > 0) {
                            tempValue *= 10;
                        }
                        tempValue += i;
                        break;
                    }
                }
                if (isDigit) {
                    break;
                }
            }

            if (!isDigit) {
                boolean isUnit = false;
                for (int type = 0; type < 2; type++) {
                    for (int j = 0; j < UNIT_TABLE[type].length; j++) {
                        if (ch == UNIT_TABLE[type][j]) {
                            isUnit = true;
                            if (tempValue == 0) {
                                tempValue = 1;
                            }
                            if (j < 3) {
                                result += tempValue * UNIT_VALUES[j];
                            } else {
                                result = (result + tempValue) * UNIT_VALUES[j];
                            }
                            tempValue = 0;
                            break;
                        }
                    }
                    if (isUnit) {
                        break;
                    }
                }
            }
        }

        // Digits after the last unit are added as ones.
        if (tempValue > 0) {
            result += tempValue;
        }
        return result;
    }

    /**
     * Null or empty strings sort first and two of them are equal. Example: "file2" vs "file10"
     * stop at index 4, parse to [2L] and [10L] and return -1; if every shared character is an
     * equal non-number, the length difference decides.
     */
    public static int compareNatural(String str1, String str2) {
        if (!TextUtils.isEmpty(str1) || !TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(str1)) {
                return -1;
            }
            if (TextUtils.isEmpty(str2)) {
                return 1;
            }
            int minLength = str1.length() < str2.length() ? str1.length() : str2.length();
            int index = 0;
            while (index < minLength) {
                char ch1 = str1.charAt(index);
                char ch2 = str2.charAt(index);
                if (!isNumericChar(str1.charAt(index)) && !isNumericChar(str2.charAt(index)) && ch1 == ch2) {
                    index++;
                } else {
                    NaturalStringComparator comparator1 = new NaturalStringComparator(str1.substring(index));
                    NaturalStringComparator comparator2 = new NaturalStringComparator(str2.substring(index));
                    if (!comparator1.parts.isEmpty() || !comparator2.parts.isEmpty()) {
                        if (comparator1.parts.isEmpty()) {
                            return -1;
                        }
                        if (comparator2.parts.isEmpty()) {
                            return 1;
                        }

                        int minPartsSize = comparator1.parts.size() < comparator2.parts.size() ? comparator1.parts.size() : comparator2.parts.size();
                        int i = 0;
                        while (i < minPartsSize) {
                            // A number part sorts before a text part at the same position; two
                            // numbers compare by value, two texts by ContactNameUtil.compareNames,
                            // and the first difference decides.
                            if (comparator1.parts.get(i) instanceof Long) {
                                if (!(comparator2.parts.get(i) instanceof Long)) {
                                    return -1;
                                }
                                if (comparator1.parts.get(i).equals(comparator2.parts.get(i))) {
                                    i++;
                                } else {
                                    return Long.compare((Long) comparator1.parts.get(i), (Long) comparator2.parts.get(i));
                                }
                            } else if (comparator2.parts.get(i) instanceof Long) {
                                return 1;
                            } else {
                                int nameCompareResult = ContactNameUtil.compareNames((String) comparator1.parts.get(i), (String) comparator2.parts.get(i));
                                if (nameCompareResult != 0) {
                                    return nameCompareResult;
                                }
                                i++;
                            }
                        }

                        // With all shared parts equal, the string with fewer parts sorts first.
                        return comparator1.parts.size() - comparator2.parts.size();
                    }
                    return 0;
                }
            }
            return str1.length() - str2.length();
        }
        return 0;
    }

    private static boolean isChineseNumeralChar(char c) {
        if ("0123456789\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u7396".indexOf(c) >= 0) {
            return true;
        }
        return false;
    }
}
