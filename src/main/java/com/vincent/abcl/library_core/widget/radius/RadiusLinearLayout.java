package com.vincent.abcl.library_core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's rounded LinearLayout: the UIWidget one, drawn by its delegate from the rv_* attributes.
 */
public class RadiusLinearLayout extends com.aries.ui.view.radius.RadiusLinearLayout {
    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
