package com.cn.talrovo.chinafree.wxz.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  自定义的 ViewHolder，里面增加了 `vb` 的成员变量，方便取控件和绑定数据
 */
class BaseVBViewHolder<out VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view) {
}
