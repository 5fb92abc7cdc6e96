package com.galsafen.imlibrary.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
