package com.talrovo.pnas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** The test screen's video area: a surface the call's video is drawn on. */
public class PnasVideoView extends FrameLayout {
    public PnasVideoView(Context context) {
        this(context, null);
    }

    public PnasVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new SurfaceView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
