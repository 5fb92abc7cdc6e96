package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The player's progress bar, which can be dragged to another position.
 */
class DragProgress(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
