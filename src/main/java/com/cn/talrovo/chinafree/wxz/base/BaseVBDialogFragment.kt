/*
 * Builds a dialog fragment's view from its binding type. initContentView inflates and stores the
 * binding, initView passes it to the subclass, and onDestroyView drops it.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVBDialogFragment<VB : ViewBinding> : BaseDialogFragment() {
    /**
     * Non-null only between initContentView and onDestroyView; the !! reads throw outside that
     * window.
     */
    protected var mViewBinding: VB? = null
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = initViewBinding(inflater, container)
        return mViewBinding!!.root
    }


    open fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // The binding class is the first type argument of the direct superclass, so a further
        // generic subclass would fail this cast.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val clazz = types[0] as Class<VB>
        val method = clazz.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Passing false leaves attaching the root to the container to the fragment machinery.
        return method.invoke(method, inflater, container, false) as VB
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initView(mViewBinding!!, savedInstanceState)
    }

    abstract fun initView(vb: VB, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }
}
