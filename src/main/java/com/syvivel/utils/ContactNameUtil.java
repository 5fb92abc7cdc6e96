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

    /** The number joined to the login's home id: "1001" gives "1001#home" when a home id is set. */
    public static String addHomeId(String number) {
        String homeId = com.syvivel.callsupport.AppSettings.getInstance().getZhikeId();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(homeId) || number.indexOf('#') >= 0) {
            return number;
        }
        return number + "#" + homeId;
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

    /**
     * Order of two dotted version strings by their numbers: "V2.7.08.005.01" is below "V2.7.10";
     * a missing part counts as 0.
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = String.valueOf(version1).replaceAll("[^0-9.]", "").split("\\.");
        String[] b = String.valueOf(version2).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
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
