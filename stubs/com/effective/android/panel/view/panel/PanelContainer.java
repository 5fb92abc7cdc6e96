// Stand-in for PanelSwitchHelper (com.effective.android.panel), not the library itself: the holder of the input panels, a plain
// FrameLayout here (the code only binds it).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;

public class PanelContainer extends android.widget.FrameLayout {

    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
