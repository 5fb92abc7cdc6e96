// Stand-in for PanelSwitchHelper (com.effective.android.panel), not the library itself: the layout that switches between the content and the input panels, a plain
// LinearLayout here (the code only binds it).
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;

public class PanelSwitchLayout extends android.widget.LinearLayout {

    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
