/*
 * Drives the launch screen: it asks for storage and phone-state permissions, then asks
 * LoginViewModel whether a version check is on, and either runs the VersionUtils update flow or
 * goes straight to login(). login() picks a route from shared preferences: LoginActivity on first
 * launch or with nothing saved, otherwise a new sign-in with the saved name and password or with a
 * saved wxid. The observers set up in initData() on the view model's user, request-end and error
 * data decide whether the app moves on to MainActivity or LoginActivity. The loading popup that
 * login() builds is shared with those observers, which dismiss it.
 */
package com.cn.talrovo.chinafree.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import cn.jpush.android.api.JPushInterface

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.MainActivity
import com.cn.talrovo.chinafree.utils.RxTimeUtils
import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import com.aries.ui.widget.alert.UIAlertView
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class SplashActivity : CoreBaseActivity() {

    /**
     * Assigned in initView(); the permission callback and the observers in initData() read it.
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * Stays null until login() first runs, so the observers' safe calls do nothing before that.
     */
    private var loading: BasePopupView? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_splash
    }

    override fun initWaterMarker(marker: String, isShow: Boolean) {
        // Passes the marker on with isShow always false, so the splash never shows the watermark,
        // whatever the caller asks.
        super.initWaterMarker(marker, false)
    }

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        StatusBarUtil.setColor(this,
            ContextCompat.getColor(this,
                R.color.color_white), 0)
        StatusBarUtil.setLightMode(this)
        // When the callback's result is false, the user only sees a toast and the screen stays
        // with no login attempt.
        EasyPermissions.create(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE).callback { result ->
            if (!result) {
                EasyToast.DEFAULT.show("请打开文件存储权限")
            } else {
                viewModel.checkAppVersion {
                    // Only the exact string "true" turns on the version check; any other value
                    // goes straight to login().
                    if (it == "true") {
                        val versionCode =
                            EasySharedPreferences.getSPValue("versionCode", 100)
                        val updateUrl =
                            EasySharedPreferences.getSPValue(
                                "updateUrl", "")
                        if (versionCode > VersionUtils.getVersionCode(this)) {
                            VersionUtils.checkVersion {
                                // Only "-1001" and "2" or "3" are handled; for any other result
                                // this callback neither logs in nor closes the splash.
                                when (it) {
                                    "-1001" -> {
                                        // Built on AppManager.currentActivity() rather than this
                                        // and not cancelable, so the only way out is the button,
                                        // which closes the splash.
                                        UIAlertView(AppManager.currentActivity())
                                            .setTitle("安装包下载失败")
                                            .setMessage("请联系运维人员检查下载地址：\n" + updateUrl)
                                            .setCancelable(false)
                                            .setPositiveButton("退出") { dialog, _ ->
                                                dialog.dismiss()
                                                finish()
                                            }
                                            .show()
                                    }
                                    "2", "3" -> {
                                        login()
                                    }
                                }
                            }
                        } else {
                            login()
                        }
                    } else {
                        login()
                    }
                }
            }
        }.request(this)
    }

    override fun initData() {
        super.initData()
        regToWx()

        viewModel.mUserEntity.observeForever {
            try {
                // Gives a wait from 1000 to 1999 ms; for example, Math.random() returning 0.42
                // gives 1000 + 420 = 1420 ms before MainActivity opens.
                val delaytIme =
                    (1000L + (Math.random() * 1000).toLong())
                Handler().postDelayed(Runnable {
                    loading?.dismiss()
                    startActivity(Intent(this,
                        MainActivity::class.java))
                    finish()
                }, delaytIme)
            } catch (e: Exception) {
                EasyToast.DEFAULT.show("数据解析有误")
            }
        }

        viewModel.mRequestEnd.observeForever {
            // A second value of 1 keeps the popup up; -1 dismisses it and opens LoginActivity; any
            // other value, such as 0, only dismisses it.
            if (it.second != 1) {
                loading?.dismiss()
            }
            if (it.second == -1) {
                startActivity(Intent(this,
                    LoginActivity::class.java))
                finish()
            }
        }

        viewModel.mErrorData.observeForever {
            loading?.dismiss()
            // Error code 1001 leads to the manual login screen; other errors only dismiss the
            // popup.
            if (it.optInt("code") == 1001) {
                startActivity(Intent(this,
                    LoginActivity::class.java))
                finish()
            }
        }
    }

    fun login() {
        // The popup is built once and reused on later calls; EmptyAnimator gets loading, which is
        // still null during this first build.
        if (loading == null)
            loading = XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .customAnimator(EmptyAnimator(loading))
                .asLoading("自动登录中")
        val firstOpen =
            EasySharedPreferences
                .getSPValue("isFirst", true)
        // isFirst defaults to true, so with no stored value every launch goes to LoginActivity.
        if (firstOpen) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            val username = EasySharedPreferences.getSPValue("userName", "")
            val password = EasySharedPreferences.getSPValue("password", "")
            val check = EasySharedPreferences.getSPValue("isCheck", false)
            val wxid = EasySharedPreferences.getSPValue("wxid", "")

            // Waits 1000 ms before choosing a sign-in route.
            RxTimeUtils.timer(1000L, object : RxTimeUtils.IRxNext {
                override fun doNext(t: Long) {
                    // Saved credentials win over wxid only when isCheck is true and both name and
                    // password are non-empty.
                    if (!username.isNullOrEmpty()
                        && !password.isNullOrEmpty()
                        && check
                    ) {
                        loading?.show()
                        // Clears the stored access_token before a name-and-password sign-in; the
                        // wxid route leaves it as it is.
                        EasySharedPreferences.putSPValue("access_token", "")
                        viewModel.login(username,
                            password,
                            registerId =
                            JPushInterface.getRegistrationID(
                                this@SplashActivity))
                    } else if (!wxid.isNullOrEmpty()) {
                        loading?.show()
                        // Empty name and password with wxid as the third argument select sign-in
                        // by wxid.
                        viewModel.login("",
                            "",
                            wxid,
                            registerId =
                            JPushInterface.getRegistrationID(
                                this@SplashActivity))
                    } else {
                        startActivity(Intent(this@SplashActivity,
                            LoginActivity::class.java))
                        finish()
                    }
                }
            })
        }
    }

    private fun regToWx() {
        // The same id goes to createWXAPI and registerApp; the receiver below registers again each
        // time the broadcast arrives.
        val  api = WXAPIFactory.createWXAPI(this ,
            "YOUR_WECHAT_APP_ID",  true)
        api.registerApp(
            "YOUR_WECHAT_APP_ID")
        //将该app注册到微信
        registerReceiver(object : BroadcastReceiver() {
            // Runs for the refresh broadcast named in the filter and registers again with the api
            // created above.
            override fun onReceive(context: Context?, intent: Intent?) {
                api.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

}
