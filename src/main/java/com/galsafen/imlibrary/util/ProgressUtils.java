/*
 * Builds and shows a spinner progress dialog with a fixed title and the given message, returning
 * it so the caller can dismiss it.
 */
package com.galsafen.imlibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtils {

    public static ProgressDialog progressDiaLog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        return dialog;
    }
}
