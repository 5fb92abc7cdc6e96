/*
 * Inflates the dialog layout from the binding class given as the subclass's type argument and sets
 * its root as the content view.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cn.talrovo.chinafree.wxz.R
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialog<VB : ViewBinding>(
    context: Context,
    theme: Int = R.style.wx_style_center_dialog
) : BaseDialog(context, theme) {

    val mViewBinding by lazy {
        initViewBinding()
    }

    open fun initViewBinding(): VB {
        // Only the direct superclass is read, so VB must be concrete in the class that extends
        // this one. The static inflate is invoked with a null receiver.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val clazz = types[0] as Class<VB>
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }

    override fun initContentView() {
        setContentView(mViewBinding.root)
    }
}
