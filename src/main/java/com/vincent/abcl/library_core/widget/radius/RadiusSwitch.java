package com.vincent.abcl.library_core.widget.radius;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The library's switch, as the layouts place it.
 */
public class RadiusSwitch extends SwitchCompat {
    public RadiusSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
