/*
 * Static helpers for the XMPP code: null-safe emptiness checks, splitting and joining the user and
 * domain parts of a JID, posting messages to an Android Handler, and logging that runs only while
 * the public debugEnabled flag is set. formatSeconds and parseSeconds convert between millisecond
 * counts and decimal-seconds text.
 */
package com.syvivel.xmpplib.support;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CollectionUtils {
    private static final String[] DATE_FORMATS;
    public static boolean debugEnabled;

    static {
        String[] formats = new String[]{"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy\u5e74MM\u6708dd\u65e5 HH\u65f6mm\u5206ss\u79d2", "yyyy\u5e74MM\u6708dd\u65e5 HH\u65f6mm\u5206", "yyyy\u5e74MM\u6708dd\u65e5", "yyyyMMdd HH:mm:ss", "yyyyMMdd HH:mm", "yyyyMMdd", "MMddHHmmss"};
        DATE_FORMATS = formats;
        debugEnabled = false;
    }

    /**
     * Long division truncates toward zero to whole seconds before the fixed ".000" is appended;
     * 1999 gives "1.000" and -1500 gives "-1.000".
     */
    public static String formatSeconds(long millis) {
        return millis / 1000L + ".000";
    }

    public static String stripDomain(String jid) {
        if (jid != null && jid.length() != 0) {
            int atIndex = jid.indexOf("@");
            // The > 0 test leaves a JID that starts with "@" unchanged; "alice@host" gives
            // "alice".
            if (atIndex > 0) {
                jid = jid.substring(0, atIndex);
            }
        }
        return jid;
    }

    public static String addDomain(String user, String domain) {
        // Null, empty, or text that already contains "@" is returned as is; ("bob", "srv") gives
        // "bob@srv".
        if (user != null && user.length() != 0 && !user.contains("@")) {
            StringBuilder sb = new StringBuilder();
            sb.append(user);
            sb.append("@");
            sb.append(domain);
            user = sb.toString();
        }
        return user;
    }


    public static String joinValues(final Object... params) {
        StringBuilder sb = new StringBuilder();
        // Always joins the first three values
        for (int i = 0; i < 3; ++i) {
            Object o = params[i];
            String value = (o != null) ? o.toString() : "null";
            sb.append(value).append(",");
        }
        return sb.toString();
    }

    /**
     * Returns true whenever the handler is non-null, whatever sendEmptyMessage returns.
     */
    public static boolean sendEmpty(final Handler handler, final int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
            return true;
        }
        return false;
    }

    /**
     * The message always goes out with what = 0, and a null obj leaves the obtained message's obj
     * untouched.
     */
    public static boolean sendObject(final Handler handler, final Object obj) {
        if (handler != null) {
            final Message obtainMessage = handler.obtainMessage();
            if (obtainMessage != null) {
                if (obj != null) {
                    obtainMessage.obj = obj;
                }
                obtainMessage.what = 0;
                handler.sendMessage(obtainMessage);
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(final Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(final List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(final Set set) {
        return set == null || set.isEmpty();
    }

    /** Drops the null entries of the list in place. */
    public static void removeNulls(final List list) {
        if (list != null) {
            list.removeAll(java.util.Collections.singleton(null));
        }
    }

    public static String toLower(final String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return s.toLowerCase();
    }

    /**
     * Gives a new mutable ArrayList for null, otherwise the same list instance.
     */
    public static List emptyIfNull(final List list) {
        return (list == null) ? new ArrayList() : list;
    }

    public static void logInfo(final String tag, final String message) {
        if (CollectionUtils.debugEnabled) {
            // A fixed suffix is added to the tag, and nothing is logged unless debugEnabled is
            // true.
            Log.i(tag + "Xmpp2_V1.3", message);
        }
    }

    public static void logError(final String tag, final String message) {
        if (CollectionUtils.debugEnabled) {
            Log.e(tag + "Xmpp2_V1.3", message);
        }
    }

    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Parses decimal seconds into milliseconds and truncates the fraction, so "1.5" gives 1500 and
     * "0.0019" gives 1. Null, empty or unparsable text gives 0, and a parse failure is printed
     * rather than thrown.
     */
    public static long parseSeconds(final String s) {
        if (!isEmpty(s)) {
            double doubleValue = 0.0;
            try {
                doubleValue = Double.valueOf(s);
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
            return (long) (doubleValue * 1000);
        }
        return 0L;
    }
}
