// Stand-in for UIWidget (com.aries.ui), not the library itself: an alert dialog with a title, a message and up to
// three buttons, built on android.app.AlertDialog; each button calls back its listener.
package com.aries.ui.widget.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class UIAlertView {

    private final AlertDialog.Builder builder;
    private final int[] buttonColors = new int[3];

    public UIAlertView(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public UIAlertView setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public UIAlertView setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public UIAlertView setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public UIAlertView setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public UIAlertView setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public UIAlertView setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    public UIAlertView setPositiveButtonTextColor(int color) {
        buttonColors[0] = color;
        return this;
    }

    public UIAlertView setNegativeButtonTextColor(int color) {
        buttonColors[1] = color;
        return this;
    }

    public UIAlertView setNeutralButtonTextColor(int color) {
        buttonColors[2] = color;
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = builder.create();
        dialog.show();
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < which.length; i++) {
            Button button = dialog.getButton(which[i]);
            if (button != null && buttonColors[i] != 0) {
                button.setTextColor(buttonColors[i]);
            }
        }
        return dialog;
    }
}
