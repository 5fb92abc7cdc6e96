/*
 * Hosts fragments in containers that subclasses choose, and keeps one fragment visible at a time
 * by hiding the current one. showFragment passes the back-stack id from commit to BaseFragment,
 * whose close uses it to pop back. When the activity is recreated, all restored fragments are
 * removed first.
 */
package com.cn.talrovo.chinafree.ui.wxz.base

import com.cn.talrovo.chinafree.wxz.base.BaseFragment
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentMActivity<VB: ViewBinding>: WxBaseActivity<VB>() {
    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the restored fragments are
        // dropped and subclasses add them again.
        if (savedInstanceState!=null){
            closeAllFragment()
        }
    }

    protected abstract fun getFragmentContainerId(fragment: Fragment):Int

    protected open fun closeAllFragment(){
        val mFm = supportFragmentManager
        val fragments = mFm.fragments
        mFm.beginTransaction().apply {
            for (f in fragments){
                this.remove(f)
            }
        }.commit()
    }

    protected open fun getShowFragment():Fragment?{
        val mFm = supportFragmentManager
        val fragments = mFm.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isAdded && fragment.isVisible && fragment !is DialogFragment
            ) {
                return fragment
            }
        }
        return null
    }

    open fun showFragment(fragment: Fragment,tag:String,isAddToBackStack:Boolean,anim:IntArray?):Boolean{
        try {
            val mFt = supportFragmentManager.beginTransaction()
            // The ids are applied only when there are exactly four: enter, exit, pop-enter and
            // pop-exit. Any other length runs without animation.
            if (anim != null && anim.size == 4) {
                mFt.setCustomAnimations(anim[0], anim[1], anim[2], anim[3])
            }
            getShowFragment()?.let { mFt.hide(it) }
            when{
                fragment.isAdded->{
                    mFt.show(fragment)
                }
                else->{
                    mFt.add(getFragmentContainerId(fragment),fragment,tag)
                }
            }
            if (isAddToBackStack)mFt.addToBackStack(tag)
            // commit returns a back-stack entry id only when addToBackStack was called; otherwise
            // it is negative, which is why it is stored only in that case.
            val value = mFt.commit()
            if (isAddToBackStack && fragment is BaseFragment<*>){
                fragment.mBackStackId = value
            }
            return true
        }catch (e:Exception){
            e.printStackTrace()
        }

        return false
    }
}
