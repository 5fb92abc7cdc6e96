package com.galsafen.imlibrary.function.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the text of a message; emoji come as the characters that they are.
 */
public class MoonUtil {

    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        textView.setText(value);
    }
}
