package com.cn.talrovo.chinafree.wxz.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cn.talrovo.chinafree.wxz.databinding.ItemTreeZblxBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zd

/**
 * The dictionary tree: a row with children opens or closes them, a leaf is handed to the
 * callback. Rows are indented by level.
 */
class ZdTreeAdapter : BaseTreeAdapter<Zd, BaseVBViewHolder<ItemTreeZblxBinding>>() {
    var callback: ((Zd) -> Unit)? = null

    @JvmName("onChoose")
    fun setCallback(callback: (Zd) -> Unit) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<ItemTreeZblxBinding> {
        val vb = ItemTreeZblxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseVBViewHolder(vb, vb.root)
    }

    override fun onBindViewHolder(holder: BaseVBViewHolder<ItemTreeZblxBinding>, position: Int) {
        val node = getShowItem(position) ?: return
        holder.vb.lxmc.text = node.data.value
        holder.vb.root.setPadding((16 * node.level + 8).dp2px(), 0, 0, 0)
        holder.vb.arrow.visibility = if (node.hasChildren()) View.VISIBLE else View.INVISIBLE
        holder.vb.arrow.rotation = if (node.isExpanded) 90f else 0f
        holder.vb.root.singleClick {
            val clickedPosition = holder.adapterPosition
            val item = getShowItem(clickedPosition) ?: return@singleClick
            if (item.hasChildren()) {
                changeExpandStatus(clickedPosition)
                notifyItemChanged(clickedPosition)
            } else {
                callback?.invoke(item.data)
            }
        }
    }
}
