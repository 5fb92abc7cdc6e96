package com.syvivel.utils;

import android.text.TextUtils;

/**
 * Numbers and names of contacts as the trunking stack shows and compares them: a SIP address is cut
 * to its user part, separators are dropped, and a contact without a name shows its number.
 */
public final class ContactNameUtil {

    private ContactNameUtil() {
    }

    /** "sip:1001@host" gives "1001". */
    public static String normalize(String address) {
        if (address == null) {
            return null;
        }
        String s = address.trim();
        if (s.startsWith("sip:")) {
            s = s.substring(4);
        }
        int at = s.indexOf('@');
        return at >= 0 ? s.substring(0, at) : s;
    }

    /** The user part with spaces and dashes removed: "sip:10-01@host" gives "1001". */
    public static String cleanNumber(String number) {
        String s = normalize(number);
        return s == null ? null : s.replace(" ", "").replace("-", "");
    }

    public static String formatNumber(String number) {
        return cleanNumber(number);
    }

    public static String formatUsername(String username) {
        return normalize(username);
    }

    /** "name#home" or "name@home" gives "name". */
    public static String removeHomeId(String name) {
        if (name == null) {
            return null;
        }
        int cut = name.indexOf('#');
        return cut >= 0 ? name.substring(0, cut) : normalize(name);
    }

    public static String getDefaultAccount(String name) {
        return removeHomeId(name);
    }

    /** What a contact without a stored name shows: its number. */
    public static String getDefaultName(String number) {
        return cleanNumber(number);
    }

    public static String getNameByNumber(String number) {
        return getDefaultName(number);
    }

    public static String getDisplayName(String number) {
        return getDefaultName(number);
    }

    /** Case-blind order of two names; an empty name sorts last. */
    public static int compareNames(String name1, String name2) {
        if (TextUtils.isEmpty(name1)) {
            return TextUtils.isEmpty(name2) ? 0 : 1;
        }
        if (TextUtils.isEmpty(name2)) {
            return -1;
        }
        return name1.compareToIgnoreCase(name2);
    }
}
