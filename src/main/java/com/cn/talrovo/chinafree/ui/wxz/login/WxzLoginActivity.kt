/*
 * Runs the sign-in screen: it restores remembered credentials into the form, tries a silent
 * sign-in at start, and otherwise signs in when the login button is tapped. checkAndLogin
 * validates the two fields, stores them, clears the saved access token, asks for runtime
 * permissions and then calls LoginViewModel.login. The observers set up in observe() react to the
 * view model's LiveData by closing the shared loading popup and, once a user entity arrives,
 * opening DjMainActivity and finishing. Overlay permission is requested separately through the
 * system settings screen, and its result is checked in onActivityResult.
 */
package com.cn.talrovo.chinafree.ui.wxz.login

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.event.WXLoginEvent
import com.cn.talrovo.chinafree.exptensions.closeKeybord
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.chat.net.MessageService
import com.cn.talrovo.chinafree.ui.login.LoginViewModel
import com.cn.talrovo.chinafree.ui.wxz.base.BaseAppTableActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjMainActivity
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class WxzLoginActivity : BaseAppTableActivity() {

    private var loading: BasePopupView? = null
    private val mVM: LoginViewModel by viewModels()
    /**
     * The three credential properties are delegated to SPDelegate, each with its own default value
     * and key, and are read and written like plain fields.
     */
    var localUserName by SPDelegate("demo", "userName")
    var localPwd by SPDelegate("YOUR_PASSWORD", "password")
    var isSaveUserInfo by SPDelegate(false, "isCheck")

    override fun getPadContentView(): Int = R.layout.activity_wxz_pad_login
    override fun getAppContentView(): Int  = R.layout.activity_wxz_app_login

    /**
     * Ignores the caller's isShow and always passes false, so this screen never shows the
     * watermark.
     */
    override fun initWaterMarker(marker: String, isShow: Boolean) {
        super.initWaterMarker(marker, false)
    }

    /**
     * Fields are restored before the silent sign-in so that checkAndLogin(false) reads the
     * remembered values. observe() is registered before it so that the result reaches the
     * observers.
     */
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.color_white),0)
        StatusBarUtil.setLightMode(this)
        val userName = findViewById<RadiusEditText>(R.id.et_phone)
        val psw = findViewById<RadiusEditText>(R.id.et_password)
        val rememberPsw = findViewById<CheckBox>(R.id.ck_remember)
        val tvLogin = findViewById<TextView>(R.id.tv_login)
        if (isSaveUserInfo) {
            userName.setText(localUserName)
            psw.setText(localPwd)
        }
        rememberPsw.isChecked = isSaveUserInfo
        tvLogin.singleClick {
            checkAndLogin()
        }
        observe()
        // A silent sign-in runs only when the Flag_Cause extra is absent or blank; with empty
        // fields it returns without a toast.
        if (intent.getStringExtra("Flag_Cause").isNullOrBlank()) {
            checkAndLogin(false)
        }
        // Tapping anywhere on the root view hides the keyboard for both fields, with a 300 ms
        // click window.
        findViewById<View>(R.id.root).singleClick(time = 300) {
            psw.closeKeybord()
            userName.closeKeybord()
        }
        stopService(Intent(this, MessageService::class.java))
        checkFloatingPermission()

    }

    private val REQUEST_CODE = 1
    /**
     * Handles only the overlay-settings request started by checkFloatingPermission. It checks the
     * grant again one second after returning and shows a toast if it was refused.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val handler = android.os.Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (!Settings.canDrawOverlays(this)) { // SYSTEM_ALERT_WINDOW permission not granted...
                    Toast.makeText(this, "悬浮窗权限授权失败", Toast.LENGTH_SHORT).show()
                }
            }, 1000)
        }
    }

    private fun observe() {
        mVM.mUserEntity.observe(this) {

            try {
                EasySharedPreferences.putSPValue("wx_binding_reset",false)
                EasySharedPreferences.putSPValue("isFirst",false)
                // The delay falls between 1000 and 1999 ms; for example, a random value of 0.25
                // gives 250 + 1000 = 1250 ms before the popup closes and DjMainActivity opens.
                val delay = (Math.random() * 1000).toLong() + 1000L
                Handler().postDelayed({
                    hideLoading()
                    toNextPage()
                    // Finishing removes the login screen from the back stack once navigation has
                    // started.
                    finish()
                }, delay)
            } catch (e: Exception) {
                EasyToast.DEFAULT.show("数据解析有误")
            }

        }

        mVM.mRequestEnd.observe(this) {
            // the loading dialog stays up for type 1; it is closed when the user entity arrives
            if (it.second != 1) {
                hideLoading(350)
            }
        }

        mVM.mErrorData.observe(this) {
            it.optInt("code")
        }

        mCompositeDisposable?.add(
                RxBus.toObservable(WXLoginEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                        })

    }

    /**
     * Builds the popup only once and reuses it on later attempts. Back press and outside touches
     * cannot dismiss it, so only hideLoading closes it.
     */
    private fun showLoading() {
        if (loading == null) {
            loading = XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .customAnimator(EmptyAnimator(loading))
                    .asLoading("登录中")
        }

        loading?.show()
    }

    /**
     * The close can be delayed by a number of milliseconds; the default of 0 closes it at once,
     * and nothing happens if no popup was ever shown.
     */
    private fun hideLoading(delay: Long = 0) {
        loading?.delayDismiss(delay)
    }

    /**
     * showToast is false for the start-up sign-in, so missing input is skipped silently. Taps on
     * the login button pass true and show a prompt instead.
     */
    private fun checkAndLogin(showToast: Boolean = true) {
        try {
            var myNotificationManager =
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager);
            // Clears every notification this app has posted before each sign-in attempt; any
            // failure here is only logged and does not stop the sign-in.
            myNotificationManager.cancelAll();//关闭通知，是关闭所有

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        val userName = findViewById<RadiusEditText>(R.id.et_phone).text.toString()
        if (userName.isBlank()) {
            if (showToast) EasyToast.DEFAULT.show("请输入用户名")
            return
        }
        val pass = findViewById<RadiusEditText>(R.id.et_password).text.toString()
        if (pass.isBlank()) {
            if (showToast) EasyToast.DEFAULT.show("请输入密码")
            return
        }
        // The credentials and the remember flag are stored before permissions are granted, so they
        // are kept even if the request is then denied.
        localUserName = userName
        localPwd = pass
        isSaveUserInfo = findViewById<CheckBox>(R.id.ck_remember).isChecked
        EasySharedPreferences.putSPValue("access_token","")
        // The callback receives one boolean for the whole array. Any refusal shows the storage
        // prompt and the login request is never sent.
        EasyPermissions.create(*permisionNeedToCheck)
                .callback {
                    if (!it) {
                        EasyToast.DEFAULT.show("请打开文件存储权限")

                        return@callback
                    }
                    showLoading()
                    // Passes the JPush registration ID of this device along with the credentials.
                    mVM.login(userName, pass, registerId = JPushInterface.getRegistrationID(this))
                }
                .request(this)

    }

    internal fun toNextPage() {
        startActivity(Intent(this, DjMainActivity::class.java))
    }

    /**
     * Constants that map short names onto Manifest permission strings; only some of them appear in
     * permisionNeedToCheck.
     */
    companion object {
        const val PERMISSION_CAMERA = Manifest.permission.CAMERA
        const val PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        const val PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        const val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
        const val PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
        const val PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE
        const val PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
        const val PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS // 手机上用户管理器中的列表，这里指当前拥有的账户，其中包含用户名
        const val PERMISSION_WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG
        const val PERMISSION_PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS
        const val PERMISSION_CHANGE_NETWORK_STATE = Manifest.permission.CHANGE_NETWORK_STATE
        const val PERMISSION_WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS
    }

    /**
     * Opens the app's own overlay settings page with REQUEST_CODE, so the result comes back to
     * onActivityResult.
     */
    private fun checkFloatingPermission() {
        if (!Settings.canDrawOverlays(this)) {
            EasyToast.DEFAULT.show("请开启悬浮窗权限")
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")), REQUEST_CODE)
        }
    }

    /**
     * Instance array that is spread into EasyPermissions.create on each sign-in attempt.
     */
    val permisionNeedToCheck = arrayOf(
            PERMISSION_CALL_PHONE,
            PERMISSION_PROCESS_OUTGOING_CALLS,
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_CAMERA,
            PERMISSION_RECORD_AUDIO,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_WRITE_CALL_LOG
    )

}
