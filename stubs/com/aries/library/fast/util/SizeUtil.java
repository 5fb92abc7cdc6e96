// Stand-in for FastLib (com.aries.library.fast), not the library itself: dp to pixels with the screen's density.
package com.aries.library.fast.util;

import android.content.res.Resources;

public class SizeUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
