/*
 * Renders the group rows of the expert list and expands or collapses them on click. onClick asks
 * the adapter to toggle the group with payload 110, so the row is rebound through the payload
 * overload of convert, which only animates the arrow. The full convert sets the title, the tip or
 * arrow visibility, and the arrow's rotation without animation. An expanded group shows the arrow
 * at 0 degrees, a collapsed one at 90 degrees.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.ExpertGroupBean

/**
 * 专家二级列表Provider
 *
 */

class FirstProvider : BaseNodeProvider() {

    /**
     * Must match the 1 that the activity's getItemType returns for ExpertGroupBean.
     */
    override val itemViewType = 1
    override val layoutId = R.layout.item_exoert_first



    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is ExpertGroupBean) {
            helper.setText(R.id.item_tv_title, data.name.toString())
                .setImageResource(R.id.item_iv_arrow, R.mipmap.arrow_r)
            // A group without children shows the tip text and hides the arrow; onClick also
            // ignores such groups.
            if (data.childNode.isNullOrEmpty()) {
                helper.setVisible(R.id.item_tv_tip, true)
                    .setGone(R.id.item_iv_arrow, true)
            } else {
                helper.setGone(R.id.item_tv_tip, true)
                    .setVisible(R.id.item_iv_arrow, true)
            }
            setArrowSpin(helper.getView(R.id.item_iv_arrow), data, false)
        }
    }

    override fun convert(helper: BaseViewHolder, data: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            // Only the 110 payload sent from onClick starts the animated turn; other payloads
            // leave the row unchanged.
            if (payload is Int && payload == 110) {
                if (data is ExpertGroupBean) {
                    setArrowSpin(helper.getView(R.id.item_iv_arrow), data, true)
                    EasyLog.DEFAULT.e("convert--3--" + helper.adapterPosition)
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // Empty groups do nothing on click, which matches the missing arrow.
        if (data.childNode.isNullOrEmpty()) return
        //此处的参数不要用错了，是点击的item的位置（加头部和不加头部都是一样的要注意）
        getAdapter()!!.expandOrCollapse(position, true, true, 110)
    }


    /**
     * 设置箭头是否应该转动
     *
     * @param arrow       箭头view
     * @param groupBean  subItem
     * @param isAnimate 是否需要开启动画效果
     */
    private fun setArrowSpin(arrow: ImageView, groupBean: ExpertGroupBean, isAnimate: Boolean) {
        // In the payload path the adapter has already toggled isExpanded, so the arrow turns
        // toward the new state, e.g. from 90 to 0 degrees when a group opens.
        if (groupBean.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(0f)
                    .start()
            } else {
                arrow.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .rotation(90f)
                    .start()
            } else {
                arrow.rotation = 90f
            }
        }
    }


}
