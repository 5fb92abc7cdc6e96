package com.galsafen.imlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /**
     * Shortens a "yyyy-MM-dd HH:mm:ss" time for a list: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this
     * year, else "yyyy-MM-dd"; text that isn't such a time comes back as it is.
     */
    public static String getStandardTime(String time) {
        Calendar then = Calendar.getInstance();
        try {
            then.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(then.getTime());
    }
}
