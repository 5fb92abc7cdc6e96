/*
 * Shows a centered login popup whose name and password fields sync both ways with a
 * WxLoginViewModel it creates itself, and opens DjMainActivity once login succeeds. The popup is
 * its own LifecycleOwner: onCreate binds the views and listeners, moves the registry to RESUMED
 * and only then registers the LiveData observers, and onDestroy moves it to DESTROYED. The login
 * status observer shows and hides a loading popup that is built only when first needed.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.XpoputReloginBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjMainActivity
import com.cn.talrovo.chinafree.wxz.view_model.WxLoginViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ReloginPopupView(context: Context) : CenterPopupView(context), LifecycleOwner {
    private var loading: BasePopupView? = null

    var mVB: XpoputReloginBinding? = null
    /**
     * Built directly, not through a ViewModelProvider, so it lives only as long as this popup.
     */
    val mVM = WxLoginViewModel()

    val mLifecycl = LifecycleRegistry(this)

    override fun onCreate() {
        super.onCreate()
        mVB = XpoputReloginBinding.bind(findViewById(R.id.root))
        mVB?.apply {
            // Set once at creation, so later changes to the user entity don't reach the title.
            title.text = mVM.userEntity.dept_name
            root.let { v ->
                v.setOnClickListener {
                    // Accepts a tap only 300 ms or more after the last accepted tap on this view,
                    // so a tap at 1200 ms after one accepted at 1000 ms is ignored.
                    if (SystemClock.elapsedRealtime() - v.getLastClickTime() >= 300) {
                        v.setLastClickTime(SystemClock.elapsedRealtime())
                        dismiss()
                    }
                }
            }
            login.let { v ->
                v.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - v.getLastClickTime() >= 300) {
                        v.setLastClickTime(SystemClock.elapsedRealtime())
                        mVM.login()
                    }
                }
            }
            login.let { v ->
                v.setOnClickListener {
                    if (SystemClock.elapsedRealtime() - v.getLastClickTime() >= 300) {
                        v.setLastClickTime(SystemClock.elapsedRealtime())
                        mVM.login()
                    }
                }
            }
            name.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.changeUserName(s?.toString() ?: "")
                }
            })
            pwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.changePassword(s?.toString() ?: "")
                }
            })
        }
        // Must come before observe(), because LiveData delivers only while the owner is at least
        // STARTED, and each observer added now gets the current value at once.
        mLifecycl.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        observe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // At DESTROYED, LiveData removes the observers registered against this owner.
        mLifecycl.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun getMaxWidth(): Int {
        // A 1080 px window, for example, gives a maximum width of 972 px.
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    private fun hideLoading(delay: Long = 0) {
        loading?.delayDismiss(delay)
    }

    private fun toNextPage() {
        // The spinner closes first, then this popup, then the next screen starts from the popup's
        // context.
        hideLoading()
        dismiss()
        context.startActivity(Intent(context, DjMainActivity::class.java))
    }

    private fun showLoading() {
        // Built once, with back press and outside taps turned off so it can't be closed during a
        // login, and later calls reuse it.
        if (loading == null) {
            loading =
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .customAnimator(EmptyAnimator(loading))
                    .asLoading("登录中")
        }
        loading?.show()
    }

    private fun observe() {
        mVM.userName.observe(this, object : Observer<String> {
            override fun onChanged(it: String) {
                // The text watchers push edits to the view model, and these observers write its
                // values back into the same fields, so each edit makes a round trip through the
                // view model.
                mVB?.name?.setTextIfNotSame(it)
            }
        })
        mVM.password.observe(this, object : Observer<String> {
            override fun onChanged(it: String) {
                mVB?.pwd?.setTextIfNotSame(it)
            }
        })
        mVM.loginStatus.observe(this, object : Observer<Int> {
            // Any value other than -1, including null, hides the spinner, and only 1 also goes on
            // to the next page, so other values keep this popup open.
            override fun onChanged(it: Int?) {
                // -1: 登录中, 1: 登录成功
                when (it) {
                    -1 -> {
                        showLoading()
                    }
                    else -> {
                        hideLoading()
                    }
                }
                when (it) {
                    1 -> {
                        toNextPage()
                    }
                }
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpoput_relogin
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycl
    }
}
