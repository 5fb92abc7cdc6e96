/*
 * Base for quick-adapter lists that create each row's holder from the ViewBinding class given as
 * the first type argument. The layout id is 0 because the layout comes from the binding's inflate.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseVBAdapter <VB : ViewBinding, T>(data: MutableList<T>? = null) : BaseQuickAdapter<T,BaseVBViewHolder<VB>>(0,data) {

    /**
     * 通过泛型参数反射调用ViewBinding的inflate方法，创建带有ViewBinding的ViewHolder
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<VB> {
        // The concrete adapter must extend BaseVBAdapter directly with a concrete binding type, or
        // these casts throw.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        val vb = inflate.invoke(null, LayoutInflater.from(parent.context),parent,false) as VB
        return BaseVBViewHolder(vb, vb.root)
    }

}
