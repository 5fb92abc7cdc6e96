package com.vincent.abcl.library_core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's rounded RelativeLayout: the UIWidget one, drawn by its delegate from the rv_* attributes.
 */
public class RadiusRelativeLayout extends com.aries.ui.view.radius.RadiusRelativeLayout {
    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
