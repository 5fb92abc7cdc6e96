/*
 * Shows the soft keyboard for a given EditText and hides it for an Activity's window, both through
 * the system InputMethodManager.
 */
package com.cn.talrovo.chinafree.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtil {


    public static void showInput(EditText et, Context context) {
        // The input method attaches to the focused view, so focus is requested first.
        // SHOW_IMPLICIT marks the request as not asked for directly by the user.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);

    }


    /**
     * 隐藏键盘
     */
    public static void hideInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must be an Activity, or this cast throws ClassCastException. peekDecorView
        // returns null before the window's decor view exists, and the check below then skips
        // hiding.
        View v = ((Activity) context).getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
