package com.cn.talrovo.chinafree.ui.chat

import androidx.lifecycle.Observer
import com.haoge.easyandroid.easy.EasyLog

/**
 * The end of each of GroupPersonActivity's requests (a toggle, and the result code, below 0 on failure): the
 * screen has no loading view to close, a failure is logged (its toast comes from the view model).
 */
object RequestEndObserver : Observer<Pair<Boolean, Int>> {
    override fun onChanged(t: Pair<Boolean, Int>?) {
        if (t != null && t.second < 0) EasyLog.DEFAULT.e("GroupPersonActivity request failed: ${t.second}")
    }
}
