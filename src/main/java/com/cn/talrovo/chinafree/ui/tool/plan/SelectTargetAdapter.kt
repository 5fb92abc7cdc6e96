/*
 * Binds a tree of TargetBean entries into a popup list. Tapping a row returns that entry and
 * closes the popup, and tapping the right arrow of a row with children drills one level down in
 * place. Drilling down reuses the same adapter by swapping its data for the children. It also
 * writes shared state on the popup: currentLayer, the tapped row position per layer in layerData,
 * the breadcrumb text and the back control's visibility.
 */
package com.cn.talrovo.chinafree.ui.tool.plan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.vincent.abcl.library_core.entity.TargetBean

class SelectTargetMAdapter(
    private val popup: SelectTargetPopupView,
    layoutResId: Int,
    data: MutableList<TargetBean>?
) : BaseQuickAdapter<TargetBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TargetBean) {
        // The whole-row click selects the item even when it has children; only the right icon and
        // right text drill down.
        helper.getView<SuperTextView>(R.id.popup_stv_type).setLeftString(item.dictValue)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        popup.Callback.invoke(item)
                        popup.dismiss()
                    }
                }
            )
        // Rows are recycled, so the leaf branch clears the arrow and both right-side listeners.
        // Otherwise a row that last showed a parent could keep drilling into stale children.
        if (item.children.isNullOrEmpty()) {
            helper.getView<SuperTextView>(R.id.popup_stv_type)
                .setRightIcon(
                    null
                ).setRightImageViewClickListener(null)
                .setRightTvClickListener(null)
        } else {
            // Items with children show an arrow that drills down into the next layer
            helper.getView<SuperTextView>(R.id.popup_stv_type)
                .setRightIcon(
                    com.cn.talrovo.chinafree.R.drawable.ic_arrow_right_blue
                ).setRightImageViewClickListener(object :
                    SuperTextView.OnRightImageViewClickListener {
                    override fun onClickListener(v: ImageView) {
                        expandChild(helper, item)
                    }

                }).setRightTvClickListener(object :
                    SuperTextView.OnRightTvClickListener {
                    override fun onClickListener() {
                        expandChild(helper, item)
                    }

                })
        }
    }

    /**
     * Reached only for items with non-empty children, so the children list passed to setNewData is
     * never null here.
     */
    private fun expandChild(helper: BaseViewHolder, item: TargetBean) {
        popup.currentLayer += 1
        // The counter is raised before indexing, so the entry for the new layer holds the position
        // of the row in the previous list that led into it.
        popup.layerData[popup.currentLayer] = helper.adapterPosition
        setNewData(item.children?.toMutableList())
        // A value of 0 after the increment means the counter started at -1, so the breadcrumb is
        // replaced. Deeper layers append: expanding "A" then "B" gives "A->" and then "A->B->".
        if (popup.currentLayer == 0) {
            popup.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.popup_tv_select)!!.text =
                item.dictValue + "->"
        } else {
            popup.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.popup_tv_select)!!.text =
                popup.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.popup_tv_select)!!
                    .text.toString() + item.dictValue + "->"
        }
        popup.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.popup_tv_back)!!.visibility =
            View.VISIBLE
    }

}
