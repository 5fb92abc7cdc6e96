package com.vincent.abcl.library_core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's rounded TextView: the UIWidget one, drawn by its delegate from the rv_* attributes.
 */
public class RadiusTextView extends com.aries.ui.view.radius.RadiusTextView {
    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
