/*
 * Shows a centered popup where the user re-enters a user name and password, logs in through
 * LoginViewModel, and on success saves both through the SPDelegate-backed properties and opens
 * DjMainActivity. The popup is its own LifecycleOwner: onCreate moves its registry to RESUMED
 * before observing the view model, and onDestroy moves it to DESTROYED. A tap on login goes
 * through checkAndLogin, then a permission request, the loading popup and mVM.login. Results come
 * back through the mUserEntity and mRequestEnd observers, which read the userName and pwd fields
 * that checkAndLogin filled in beforehand.
 */
package com.cn.talrovo.chinafree.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.XpoputReloginBinding
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.exptensions.getActivity
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.wxz_djj.DjMainActivity
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.UserEntity

// 重新登录弹窗
class ReloginPopupView(context: Context) : CenterPopupView(context), LifecycleOwner {

    /**
     * Built lazily by showLoading and reused for every later attempt while this popup exists.
     */
    private var loading: BasePopupView? = null
    var mVB: XpoputReloginBinding? = null
    val mVM = LoginViewModel()
    override fun getImplLayoutId(): Int {
        return R.layout._xpoput_relogin
    }
    /**
     * Stored under the key "userName" with default ""; written only by the mUserEntity observer
     * after a login result arrives.
     */
    var localUserName by SPDelegate("", "userName")

    var localPwd by SPDelegate("", "password")
    /**
     * Returned by getLifecycle, so the mUserEntity observer is active only between onCreate and
     * onDestroy.
     */
    val mLifecycl = LifecycleRegistry(this)
    override fun onCreate() {
        super.onCreate()
        mVB = XpoputReloginBinding.bind(findViewById<View>(com.talrovo.pnas.R.id.root))
        mVB?.let {
            it.root.singleClick(300) {
                dismiss()
            }
            it.login.singleClick(300) {
                checkAndLogin()
            }
        }
        // This must come before observe(): LiveData delivers to an owner-bound observer only while
        // its lifecycle is at least STARTED.
        mLifecycl.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        observe()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Once DESTROYED, LiveData removes the observer bound to this owner.
        mLifecycl.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the window, for example a 1080 px window gives (1080 × 0.9) =
        // 972 px.
        return (XPopupUtils.getWindowWidth(context)*0.9f).toInt()
    }

    /**
     * Copies of the last submitted credentials, set only after both fields pass the blank checks
     * and read later by the mUserEntity observer.
     */
    private var userName = ""
    private var pwd = ""

    /**
     * 登录
     */
    private fun checkAndLogin(showToast: Boolean = true) {
        // Without the binding or a host activity the permission request cannot run, so the popup
        // closes and asks the user to retry.
        val activity = getActivity()
        if(mVB == null || activity == null){
            dismiss()
            EasyToast.DEFAULT.show("登录失败，请重试")
            return
        }
        try {
            // Clears every notification this app has posted before each attempt; a failure here is
            // only logged and the login continues.
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val userName = mVB!!.name.text.toString()
        // isBlank also rejects input that is only whitespace, such as "  ". Passing showToast =
        // false returns silently.
        if (userName.isBlank()) {
            if (showToast) {
                EasyToast.DEFAULT.show("请输入用户名")
            }
            return
        }
        val password = mVB!!.pwd.text.toString()
        if (password.isBlank()) {
            if (showToast) {
                EasyToast.DEFAULT.show("请输入密码")
            }
            return
        }
        this.userName = userName
        this.pwd = password
        // The login request goes out only when all three permissions are granted; any refusal
        // shows the storage toast and sends nothing. The JPush registration ID goes with it as
        // registerCode.
        EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
            .callback { all ->
                if (!all) {
                    EasyToast.DEFAULT.show("请打开文件存储权限")
                } else {
                    showLoading()
                    mVM.login(userName, password, registerCode = JPushInterface.getRegistrationID(context))
                }
            }
            .request(activity)
    }

    private fun showLoading() {
        // Back press and outside touches cannot close the loading popup, so it stays up until
        // hideLoading runs.
        if(loading == null){
            loading = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .customAnimator(EmptyAnimator(loading)).asLoading("登录中")
        }
        loading?.show()
    }

    private fun hideLoading(delay: Long = 0) {
        // Dismisses after delay milliseconds, immediately by default; does nothing if the loading
        // popup was never built.
        loading?.delayDismiss(delay)
    }

    /**
     * 跳转到主页
     */
    private fun toNextPage() {
        context.startActivity(Intent(context, DjMainActivity::class.java))
    }


    private fun observe(){
        mVM.apply {
            // For each user entity it saves the submitted credentials, hides the loading popup,
            // opens the main page and closes this popup. Any exception in these steps shows a
            // parse-error toast instead.
            mUserEntity.observe(this@ReloginPopupView, Observer<UserEntity> {
                try {
                    localUserName = userName
                    localPwd = pwd
                    hideLoading()
                    toNextPage()
                    dismiss()
                } catch (e: Exception) {
                    EasyToast.DEFAULT.show("数据解析有误")
                }
            })
            // The event is a Pair: when its second value is 1 the loading popup is left as it is;
            // any other value hides it after 350 ms.
            mRequestEnd.observeForever {
                if (it.second == 1) {
                    return@observeForever
                }
                hideLoading(350L)
            }
            mErrorData.observeForever {
                it.optInt("code")
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycl
    }


}
