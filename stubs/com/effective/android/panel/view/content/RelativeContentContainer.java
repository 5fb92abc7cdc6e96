// Stand-in for PanelSwitchHelper (com.effective.android.panel), not the library itself: the content above the panels, a plain
// RelativeLayout here (the code only binds it).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeContentContainer extends android.widget.RelativeLayout {

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
