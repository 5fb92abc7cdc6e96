/*
 * Gives fragments a view binding inflated by reflection, a back-press hook that reaches into child
 * fragments, and a close that undoes the transaction that showed them.
 * BaseFragmentMActivity.showFragment sets mBackStackId, and close reads it.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB:ViewBinding>: Fragment() {
    var mViewBinding: VB? = null
    var mBackStackId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = initViewBinding(inflater)
        return mViewBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops it from holding on to the destroyed views.
        mViewBinding = null
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewBinding(inflater: LayoutInflater):VB {
        // Reads VB from the class's direct generic superclass, so a subclass must extend
        // BaseFragment<SomeBinding> directly. It then calls the binding's static
        // inflate(LayoutInflater).
        val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val methodInflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return methodInflate.invoke(null, inflater) as VB
    }

    open fun onBackPressed():Boolean{
        return backChildFragmentStack()
    }

    open fun backChildFragmentStack():Boolean{
        try {
            var result = false
            for (fragment in childFragmentManager.fragments){
                // Every visible child BaseFragment is asked, not just the first, and any one
                // returning true marks the press as handled.
                if (fragment.isVisible && fragment is BaseFragment<*> && fragment.onBackPressed()){
                    result = true
                }
            }

            when{
                result-> return true
                childFragmentManager.backStackEntryCount > 0 -> {
                    childFragmentManager.popBackStack()
                    return true
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return false
    }

    fun close(){
        // With a recorded id, the back stack is popped through that entry; otherwise the fragment
        // removes itself and allows state loss.
        if (mBackStackId >= 0){
            parentFragmentManager.popBackStack(mBackStackId,FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mBackStackId = -1
        }else{
            parentFragmentManager.beginTransaction().apply {
                this.remove(this@BaseFragment)
            }.commitAllowingStateLoss()
        }
    }
}
