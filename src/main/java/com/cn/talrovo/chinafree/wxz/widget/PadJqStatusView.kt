package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cn.talrovo.chinafree.wxz.databinding.ViewJqStatusBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.DjCJXX

/**
 * The incident's status steps (待签收 to 已归队, text0 to text4): the steps reached are highlighted,
 * and a tap on the current status asks to advance to the next.
 */
class PadJqStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val vb = ViewJqStatusBinding.inflate(LayoutInflater.from(context), this, true)
    private val steps = listOf(vb.text0, vb.text1, vb.text2, vb.text3, vb.text4)
    private var onNextStatusClick: (() -> Unit)? = null

    init {
        steps.forEachIndexed { i, step -> step.text = DjCJXX.getZtMc(i.toString()) }
        vb.currentStatus.singleClick(300) { onNextStatusClick?.invoke() }
        setCurrentSPosition(0)
    }

    fun setOnNextStatusClick(click: () -> Unit) {
        onNextStatusClick = click
    }

    fun setCurrentSPosition(position: Int) {
        steps.forEachIndexed { i, step ->
            step.setTextColor(if (i <= position) 0xFF1E6FD9.toInt() else Color.GRAY)
        }
    }
}
