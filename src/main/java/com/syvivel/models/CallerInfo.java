package com.syvivel.models;

import android.content.Context;

import com.syvivel.utils.caller.CallerInfoProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Who is behind a number: the contact's or group's name when one is known, else the number itself.
 * Resolved callers are cached by number until a contact or group change drops them.
 */
public class CallerInfo {
    private static final Map<String, CallerInfo> CACHE = new HashMap<>();

    public boolean contactExists;
    public String name;
    public String number;
    public long personId;
    public String numberLabel;
    public int numberType;

    /** The caller of a SIP URI such as "sip:1001@host" or "\"Name\" <sip:1001@host>". */
    public static CallerInfo getCallerInfoFromSipUri(Context context, String sipUri) {
        if (sipUri == null) {
            return null;
        }
        String number = sipUri;
        int lt = number.indexOf('<');
        if (lt >= 0) {
            number = number.substring(lt + 1, number.indexOf('>', lt) > lt ? number.indexOf('>', lt) : number.length());
        }
        if (number.startsWith("sip:")) {
            number = number.substring(4);
        }
        int at = number.indexOf('@');
        if (at >= 0) {
            number = number.substring(0, at);
        }
        synchronized (CACHE) {
            CallerInfo info = CACHE.get(number);
            if (info == null) {
                info = CallerInfoProvider.getInstance().resolveCaller(number);
                if (info != null && info.contactExists) {
                    CACHE.put(number, info);
                }
            }
            return info;
        }
    }

    public static void removeCallerInfoFromCache(String number) {
        synchronized (CACHE) {
            CACHE.remove(number);
        }
    }

    public static void removeAllInfoFromCache() {
        synchronized (CACHE) {
            CACHE.clear();
        }
    }
}
