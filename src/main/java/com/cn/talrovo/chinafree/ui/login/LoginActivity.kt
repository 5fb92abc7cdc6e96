/*
 * Runs the login screen. It restores saved credentials, checks password and WeChat sign-in
 * requests, and passes them to LoginViewModel, whose LiveData results are observed in initData.
 * Both login buttons clear notifications, request storage and phone-state permissions, show the
 * shared loading popup and call viewModel.login with the JPush registration id. WeChat sign-in
 * leaves through sendWxLogin and comes back as a WXLoginEvent on RxBus. Error code 2004, or the
 * wx_binding_reset flag, opens a binding popup that logs in again with phone, account and wxid.
 * viewModel and api are lateinit and set only in initData, so that must run before any click
 * arrives.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import cn.jpush.android.api.JPushInterface

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.WXLoginEvent
import com.cn.talrovo.chinafree.ui.chat.net.MessageService
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import com.cn.talrovo.chinafree.widget.WxBindingPopupView
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.core.engine.ImEngine
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_login.*

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

class LoginActivity : CoreBaseActivity(), TextWatcher {

    /**
     * Id passed to notify for the forced-logout notice, so a newer notice replaces an older one
     * with the same id.
     */
    private val NOTIFICATION_ID = 2003

    /**
     * Main-thread handler used to delay leaving this screen by 100 ms after a successful login.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * The notification builder and the channel created on API 26+ must use this same id, or the
     * notice has no channel.
     */
    private val CHANNEL_ID = "Login_Cause_Activity"

    private lateinit var viewModel: LoginViewModel

    /**
     * Weak reference to this activity, used as the context for the loading popup builders.
     */
    private val mActivity by lazy {
        WeakReference(this@LoginActivity)
    }

    /**
     * Shared loading popup. Whichever path runs first builds it, and later paths reuse it, so its
     * text stays "登录中" or "绑定中" from that first build. It is public because LoginDismissRunnable
     * dismisses it.
     */
    var loading: BasePopupView? = null

    private lateinit var api: IWXAPI

    /**
     * Binding popup currently shown. It is kept so that a new showBindingWxDialog call can dismiss
     * a visible one first.
     */
    private var bangdPopupView: BasePopupView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login
    }

    /**
     * Always passes false to the base class, whatever isShow was requested.
     */
    override fun initWaterMarker(marker: String, isShow: Boolean) {
        super.initWaterMarker(marker, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity was started by a launcher MAIN intent but is not the task root, it
        // finishes at once, so no second login screen is stacked on the app's existing task.
        if (!this.isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        // Stops the IM engine service and MessageService whenever the login screen is created.
        ImEngine.getInstance().stopService(this)
        stopService(Intent(this, MessageService::class.java))
    }

    override fun initView() {

        // Clears the IM base URL, token and aid before any new login sets them.
        IMSConfig.ImBasePMQURl = ""
        IMSConfig.access_token = ""
        IMSConfig.aid = ""

        tv_str.text = "版本信息：" + VersionUtils.getVerName(this)

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_white), 0)
        StatusBarUtil.setLightMode(this)

        // The user name is always prefilled. The password is restored only when isCheck was saved
        // as true; otherwise the field is left empty.
        if (EasySharedPreferences.getSPValue("isCheck", false)) {
            ck_remember.setChecked(true)
            et_phone.setText(EasySharedPreferences.getSPValue("userName", ""))
            et_password.setText(EasySharedPreferences.getSPValue("password", ""))
        } else {
            ck_remember.setChecked(false)
            et_phone.setText(EasySharedPreferences.getSPValue("userName", ""))
            et_password.setText("")
        }
        et_phone.addTextChangedListener(this)
        et_password.addTextChangedListener(this)

        ll_remember.setOnClickListener {
            ck_remember.setChecked(!ck_remember.isChecked)
        }

        // Notification clearing is wrapped in try, so a failure is only logged and login still
        // goes ahead.
        tv_login.setOnClickListener {
            try {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

                // An empty user name or password shows a toast and returns before anything is
                // saved or requested.
                val userName = et_phone.text.toString()

                if (userName.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入用户名")
                    return@setOnClickListener
                }

                val password = et_password.text.toString()
                if (password.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入密码")
                    return@setOnClickListener
                }

                // The user name is always stored. The password is written only when remember is
                // ticked, and the isCheck flag alone decides whether initView restores it later.
                EasySharedPreferences.putSPValue("userName", userName)
                if (ck_remember.isChecked) {
                    EasySharedPreferences.putSPValue("password", password)
                    EasySharedPreferences.putSPValue("isCheck", true)
                } else {
                    EasySharedPreferences.putSPValue("isCheck", false)
                }

                // Clears the stored access token before a new login starts.
                EasySharedPreferences.putSPValue("access_token", "")

                // The callback receives a single granted flag. If it is false, only a toast is
                // shown and no login request is sent.
                EasyPermissions.create(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE).callback { granted ->
                    if (!granted) {
                        EasyToast.DEFAULT.show("请打开文件存储权限")

                    } else {
                        // The popup is built only once and reused on later taps.
                        if (loading == null) {
                            loading = XPopup.Builder(mActivity.get())
                                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).customAnimator(EmptyAnimator(loading))
                                    .asLoading("登录中")
                        }
                        loading?.show()
                        // Password login passes an empty wxid and false as the fourth argument.
                        // Only the binding path passes true.
                        viewModel.login(userName, password, "",false, JPushInterface.getRegistrationID(this@LoginActivity))
                    }
                }.request(this@LoginActivity)

        }

        // WeChat login goes through the same notification clearing and permission check. Its
        // result arrives later as a WXLoginEvent, which initData handles.
        iv_wx_login.setOnClickListener {
            try {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            EasyPermissions.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE).callback { granted ->
                if (!granted) {
                    EasyToast.DEFAULT.show("请打开文件存储权限")

                } else {
                    sendWxLogin()
                }
            }.request(this@LoginActivity)
        }

        // A non-empty Flag_Cause extra raises a notification, a confirm dialog and a log entry
        // saying login is needed again. The extra is read only in initView.
        var cause = intent.getStringExtra("Flag_Cause")
        if (!cause.isNullOrEmpty()) {
            // The current activity from AppManager, not this, is the context for the pending
            // intent, the notification and the dialog.
            var context = AppManager.currentActivity()
            val resultIntent = Intent(context, LoginActivity::class.java)
            val resultPendingIntent: PendingIntent

            // Tapping the notice reopens LoginActivity. Request code 0 with FLAG_UPDATE_CURRENT
            // reuses and updates the same pending intent each time.
            resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            var title = "消防智能接处警 请重新登录"
            // The message joins the current time, formatted as yyyy-MM-dd HH:mm:ss, with the cause
            // text.
            var message = "原因: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())} ${cause}"
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.app_logo)			//设置小图标
                    .setContentTitle(title)												//设置标题
                    .setContentText(message)				//设置内容
                    .setContentIntent(resultPendingIntent)			//设置PendingIntent
                    .setPriority(NotificationCompat.PRIORITY_MAX)	//设置优先级
                    .setWhen(System.currentTimeMillis())		//设置创建时间
                    .setDefaults(Notification.DEFAULT_ALL) 	//设置声音、震动、闪光
                    .setAutoCancel(true)
                    .build()

            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26. Creating a channel that already exists
            // with this id does not change it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "AppLoginAcitvity", NotificationManager.IMPORTANCE_DEFAULT))
            }
            // Cancelling everything before notify leaves this notice as the only one shown by the
            // app.
            manager.cancelAll()
            manager.notify(NOTIFICATION_ID, notification)

            // The dialog can appear while the app is in the background, and back or outside taps
            // cannot close it. Confirm brings the app's task to the front; cancel uses
            // LoginCancelListener.
            XPopup.Builder(context)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).enableShowWhenAppBackground(true)
                    .asConfirm(title, message, "取消", "确定",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    try {
                                        setTopApp(context)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }, LoginCancelListener, false)
                    .show()

            // Also writes the cause to the file log.
            FileUtils.addLogToFile("消防智能接处警 请重新登录 原因:${cause}")
        }
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        super.initData()
        // Asks for the same permissions on start but ignores the result here. Each login button
        // checks them again when tapped.
        EasyPermissions.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).callback { _ ->

        }.request(this)

        // WeChat API handle used later by sendWxLogin.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // On a user entity: the loading popup closes, overlay permission is requested on M+ if
        // missing (request code 1, checked in onActivityResult), and 100 ms later
        // LoginDismissRunnable opens MainActivity.
        viewModel.mUserEntity.observe(this) {
            loading?.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    //若未授权则请求权限
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName"));
                    startActivityForResult(intent, 1);
                }
            }
            mHandler.postDelayed(LoginDismissRunnable(this), 100)
        }
        // When the pair's second value is anything other than 1, the loading popup closes after
        // 350 ms.
        viewModel.mRequestEnd.observe(this) {
            if (it.second != 1) {
                loading?.delayDismiss(350)
            }
        }
        // Only code 2004 is handled here. It opens the binding popup with the wxid from the same
        // error object, and other codes are ignored.
        viewModel.mErrorData.observe(this) {
            when (it.optInt("code")) {
                2004 -> {
                    showBindingWxDialog(it.optString("wxid"))
                }
            }

        }

        mCompositeDisposable?.add(RxBus.toObservable(WXLoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { it ->
                    var isResetWx = EasySharedPreferences.getSPValue("wx_binding_reset", false)
                    // Events without an openid are dropped, so no login or popup follows.
                    if (it.openid.isNullOrEmpty()) {
                        return@Consumer
                    }
                    // Normally this stores the wxid and logs in with the openid only, using an
                    // empty name and password. With the reset flag set, it opens the binding popup
                    // instead.
                    if (!isResetWx) {
                        if (loading == null) {
                            loading = XPopup.Builder(mActivity.get())
                                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).customAnimator(EmptyAnimator(loading))
                                    .asLoading("登录中")
                        }
                        loading?.show()
                        EasySharedPreferences.putSPValue("wxid", it.openid)
                        viewModel.login("", "", it.openid,false, JPushInterface.getRegistrationID(this@LoginActivity))

                    } else {
                        showBindingWxDialog(it.openid)
                    }

                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 matches the overlay settings request. The permission is checked again directly,
        // not taken from resultCode.
        if (requestCode == 1) {
            if (!Settings.canDrawOverlays(this)) {
                // SYSTEM_ALERT_WINDOW permission not granted...
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Asks WeChat for authorization with scope snsapi_userinfo and the fixed state "none". The
     * reply comes back as a WXLoginEvent.
     */
    fun sendWxLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        api.sendReq(req)
    }

    private fun showBindingWxDialog(wxid: String) {
        // Closes any visible binding popup before replacing the reference, so two are never open
        // at once.
        if (bangdPopupView != null) {
            if (bangdPopupView!!.isShow) {
                bangdPopupView?.dismiss()
            }
        }

        // The popup cannot be closed by touching outside. Its callback receives phone, user name
        // and password.
        bangdPopupView = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(WxBindingPopupView(this, { phone: String, userName: String, password: String ->
                    bangdPopupView?.dismiss()
                    // Clearing the reference stops the next call from trying to dismiss a popup
                    // that is already closed.
                    bangdPopupView = null
                    if (loading == null) {
                        loading = XPopup.Builder(mActivity.get())
                                .dismissOnBackPressed(false).dismissOnTouchOutside(false).customAnimator(EmptyAnimator(loading))
                                .asLoading("绑定中")
                    }
                    loading?.show()
                    EasySharedPreferences.putSPValue("wxid", wxid)
                    EasySharedPreferences.putSPValue("access_token", "")
                    // Binding login passes true and adds the phone as an extra argument. The wxid
                    // is saved first.
                    viewModel.login(userName, password, wxid, true, JPushInterface.getRegistrationID(this@LoginActivity),phone)
                }))
                .show()
    }

    // 判断当前应用程序处于前台还是后台
    private fun isRunningForeground(context: Context): Boolean {
        // The app counts as foreground only if a running process has foreground importance and its
        // name equals the app's main process name.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Objects.requireNonNull(activityManager)
        val appProcessInfoList = activityManager.runningAppProcesses
        for (appProcessInfo in appProcessInfoList) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName == context.getApplicationInfo().processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 应用在后台时，将本应用的任务移到前台。
     */
    fun setTopApp(context: Context) {
        // app 在前台运行
        if (isRunningForeground(context)) {
            // Nothing needs moving when the app is already in the foreground.
            return
        }
        // app 在后台运行
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Checks up to 100 running tasks and moves the first one whose top activity belongs to
        // this package to the front.
        val recentTaskInfoList = activityManager.getRunningTasks(100)
        for (recentTaskInfo in recentTaskInfoList!!) {
            // 找到本应用包名的任务并移到前台
            if (recentTaskInfo.topActivity!!.packageName == context.packageName) {
                activityManager.moveTaskToFront(recentTaskInfo.id, 0)
                break
            }
        }
    }
}
