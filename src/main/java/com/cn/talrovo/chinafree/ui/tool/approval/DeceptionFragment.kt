/*
 * Shows a status view in its loading state, then switches it to the empty state after a 3.5-second
 * timer. It never requests or shows any data.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.obvovio.easystatelibrary.EasyStatusView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DeceptionFragment : CoreBaseFragment() {
    companion object {
        fun newInstance(): DeceptionFragment {
            return DeceptionFragment()
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.layout_status_refresh_recycler
    }

    // Shows the loading state for a moment, then switches to the empty state.
    override fun initView() {
        requireView().findViewById<EasyStatusView>(R.id.statusView).loading()
        // Observable.timer emits on a background scheduler, so observeOn moves the callback to the
        // main thread before it touches views.
        Observable.timer(3500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe() {
                // Reads the view again as nullable because it may be destroyed before the timer
                // fires. In that case the call is skipped.
                view?.findViewById<EasyStatusView>(R.id.statusView)?.empty()
            }
    }
}
