// Stand-in for FastLib (com.aries.library.fast), not the library itself: shows a short toast through the running application.
package com.aries.library.fast.util;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void show(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast.makeText(application(), content, Toast.LENGTH_SHORT).show();
    }

    /** The running application, which FastLib's own set-up would have handed in. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
