package com.cn.talrovo.chinafree.ui.wxz_djj.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * ViewHolder，复用ViewBinding根据泛型自动绑定
 */
class BaseVBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view)
