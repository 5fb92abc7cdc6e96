// Stand-in for the Alibaba NUI SDK's DateUtil (com.alibaba.idst.nui), which no registry serves: formats a time in
// milliseconds as local "yyyy-MM-dd HH:mm:ss".
package com.alibaba.idst.nui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    public static String getDateTimeFromMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
