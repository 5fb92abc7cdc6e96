/*
 * Hosts fragments and keeps at most one non-dialog fragment shown at a time. showFragment hides
 * whatever getShowFragment finds, then shows or adds the new fragment, optionally putting it on
 * the back stack. onBackPressed asks that same visible fragment first. When the activity is
 * recreated from saved state, initBefore removes every restored fragment in one transaction, so
 * subclasses start with an empty manager.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentMActivity<VB : ViewBinding> : WxBaseActivity<VB>() {
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back handling goes to the visible BaseFragment first. A true result consumes the press;
        // false, or a fragment that is not a BaseFragment, falls back to the activity's default.
        val fragment = getShowFragment()
        if (fragment is BaseFragment<*>) {
            if (fragment.onBackPressed()) {
                return
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun initBefore(savedInstanceState: Bundle?) {
        super.initBefore(savedInstanceState)
        // A non-null bundle means the activity is being recreated and the fragment manager has
        // restored the old fragments itself.
        if (null != savedInstanceState) {
            //重建时关闭所有fragment
            closeAllFragment()
        }
    }

    /**
     * 关闭所有fragment
     */
    protected open fun closeAllFragment() {
        val fragments = supportFragmentManager.fragments
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) {
            removeFragmentWhenReCreate(transaction, fragment)
        }
        // One commit removes all fragments together; with an empty list it commits an empty
        // transaction.
        transaction.commit()
    }

    /**
     * 关闭fragment
     */
    protected open fun removeFragmentWhenReCreate(ft: FragmentTransaction, fragment: Fragment) {
        ft.remove(fragment)
    }

    @IdRes
    protected abstract fun getFragmentContainerId(fragment: Fragment): Int

    /**
     * 获取正在显示的fragment
     */
    protected open fun getShowFragment(): Fragment? {
        // The first match in manager order wins when several qualify. Dialogs are skipped so
        // showFragment never hides an open dialog.
        for (f in supportFragmentManager.fragments) {
            //如果是Activity刚Recreate的时候，这时候fragment并没有被加载所以不会为null，它们的isVisible()为false
            if (null != f && f.isAdded && f.isVisible && f !is DialogFragment) {
                return f
            }
        }
        return null
    }

    /**
     * 显示Fragment
     *
     * @param fragment        Fragment
     * @param tag             Fragment的Tag标识
     * @param isAddToBackStack 是否加入Back栈
     * @param anim            四个切换动画，长度不为4时不设置
     * @return 是否成功
     */
    open fun showFragment(
        fragment: Fragment,
        tag: String,
        isAddToBackStack: Boolean,
        anim: IntArray?
    ): Boolean {
        try {
            val ft = this.supportFragmentManager.beginTransaction()
            if (anim != null && anim.size == 4) {
                ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3])
            }
            // If the target is already the visible fragment, it is hidden and shown again in the
            // same transaction.
            val oldFragment = getShowFragment()
            if (null != oldFragment) {
                ft.hide(oldFragment)
            }
            // An already-added fragment is only shown again, so the container id and tag are used
            // on the first add only.
            if (fragment.isAdded) {
                ft.show(fragment)
            } else {
                ft.add(getFragmentContainerId(fragment), fragment, tag)
            }

            //是否加入后退栈
            if (isAddToBackStack) {
                ft.addToBackStack(tag)
            }

            //提交事务
            val backStackId = ft.commit()

            if (fragment is BaseFragment<*>) {
                fragment.mBackStackId = backStackId
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as committing after the state is saved, is printed and reported
            // as false instead of being thrown.
            return false
        }
    }

    fun clearFragmentBackStack() {
        // Popping the bottom entry inclusively unwinds the whole stack; nothing happens when it is
        // empty.
        if (0 < supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack(
                supportFragmentManager.getBackStackEntryAt(0).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

    }
}
