package com.vincent.abcl.library_core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's rounded EditText: the UIWidget one, drawn by its delegate from the rv_* attributes.
 */
public class RadiusEditText extends com.aries.ui.view.radius.RadiusEditText {
    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
