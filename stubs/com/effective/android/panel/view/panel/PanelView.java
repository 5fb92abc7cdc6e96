// Stand-in for PanelSwitchHelper (com.effective.android.panel), not the library itself: one input panel, a plain
// FrameLayout here (the code only binds it).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;

public class PanelView extends android.widget.FrameLayout {

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
