/*
 * A centred XPopup dialog that shows the custom loading layout and can show a title in its
 * tv_title view. setTitle stores the text and calls setup, and initPopupContent calls setup again,
 * so a title applies whether it is set before or after the content is built. setup posts the
 * change to the view's message queue rather than touching tv_title right away. When tv_title
 * already has text, the new title is animated with a ChangeBounds transition lasting XPopup's
 * animation duration.
 */
package com.cn.talrovo.chinafree.wxz.poput_view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CustomProgressPopupView(context: Context) : CenterPopupView(context) {

    private var title: CharSequence? = null

    override fun initPopupContent() {
        super.initPopupContent()
        val popupImplView = popupImplView
        popupImplView.elevation = 10f
        // Applies a title that setTitle stored before the popup content existed.
        setup()
    }

    private fun setup() {
        // A null or empty title skips the update, so tv_title keeps whatever the layout gave it.
        if (title != null && title != null && title!!.isNotEmpty()) {
            post {
                val tv_title = findViewById<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_title)
                // The transition runs only when replacing existing text; a first title just
                // appears.
                if (tv_title.text.isNotEmpty()) {
                    val parent = tv_title.parent as ViewGroup
                    TransitionManager.beginDelayedTransition(
                        parent,
                        TransitionSet().setDuration(XPopup.getAnimationDuration().toLong())
                            .addTransition(ChangeBounds())
                    )
                }
                tv_title.visibility = View.VISIBLE
                tv_title.text = title
            }
        }
    }

    /**
     * Returns this for chaining, and each call runs setup again with the new text.
     */
    fun setTitle(title: CharSequence?): CustomProgressPopupView {
        this.title = title
        setup()
        return this
    }

    override fun getImplLayoutId(): Int {
        return com.cn.talrovo.chinafree.wxz.R.layout._xpopup_custom_loading
    }

}
