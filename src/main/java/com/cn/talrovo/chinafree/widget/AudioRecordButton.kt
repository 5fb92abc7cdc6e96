package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The conversation screen's hold-to-talk button under the name its layout and binding give: the IM library's
 * AudioRecordButton.
 */
class AudioRecordButton(context: Context, attrs: AttributeSet?) :
    com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton(context, attrs)
