/*
 * Builds BaseQuickAdapter view holders through view binding. The binding class is read from the
 * first type argument, and its static inflate method is called by reflection. The layout id passed
 * to the superclass is 0, because holders are created here instead.
 */
package com.cn.talrovo.chinafree.wxz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * VB 为 viewBinding
 */
abstract class BaseVBAdapter<VB : ViewBinding, T : Any>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseVBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<VB> {
        //获取泛型type
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val method = (type as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because inflate is static; attachToParent is false so RecyclerView
        // can attach the view itself.
        val vb = method.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as VB
        return BaseVBViewHolder<VB>(vb, vb.root)
    }

}
