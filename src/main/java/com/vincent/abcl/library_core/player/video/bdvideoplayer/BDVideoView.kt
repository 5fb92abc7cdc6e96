package com.vincent.abcl.library_core.player.video.bdvideoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout

/**
 * The video area of the file preview screen: a surface that PlayHelper plays into.
 */
class BDVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
