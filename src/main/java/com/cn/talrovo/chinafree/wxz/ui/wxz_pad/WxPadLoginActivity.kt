/*
 * Drives a pad login screen: each edit of the user name or password is pushed into
 * WxLoginViewModel, and its LiveData values are written back into the fields. Tapping login
 * requests the permissions in permisionNeedToCheck and calls the view model's login only when the
 * callback reports them granted. The loginStatus observer toggles a loading indicator. On status 1
 * it requests the same permissions again before opening PadMainActivity and finishing. Separately,
 * the overlay permission is checked at startup; if it is missing, the user is sent to the system
 * settings screen, and the permission is checked again after the result returns.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.cn.talrovo.chinafree.wxz.base.PadBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityWxPadLoginBinding
import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.view_model.WxLoginViewModel
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast

/**
 * Request code passed to startActivityForResult for the overlay settings screen; onActivityResult
 * matches it to tell that result apart from others.
 */
const val REQ_MANAGE_OVERLAY_PERMISSION = 1 //悬浮窗授权

class WxPadLoginActivity : PadBaseActivity<ActivityWxPadLoginBinding>() {
    /**
     * Only seven of these thirteen names are put into permisionNeedToCheck; the others are
     * declared but never requested by this class.
     */
    companion object {
        const val PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION //允许一个程序访问CellID或WiFi热点来获取粗略的位置。
        const val PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION //允许一个程序访问精良位置(如GPS)
        const val PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE //允许程序从非系统拨号器里拨打电话
        const val PERMISSION_CAMERA = Manifest.permission.CAMERA //允许访问摄像头进行拍照
        const val PERMISSION_CHANGE_NETWORK_STATE = Manifest.permission.CHANGE_NETWORK_STATE //允许程序改变网络连接状态。
        const val PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS //允许访问账户列表
        const val PERMISSION_PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS //允许一个程序监视、修改或放弃所有呼出电话
        const val PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE //允许读取外部存储设备
        const val PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE //允许对电话状态进行读访问
        const val PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO //允许程序录制音频
        const val PERMISSION_WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG //允许程序写入（但不读取）用户的联系人通话记录
        const val PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE //允许写入外部存储设备
        const val PERMISSION_WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS //允许一个程序修改全局系统设置
    }


    // 动态权限
    val permisionNeedToCheck = arrayOf(
        // 访问手机的IMSI和IMEI
        PERMISSION_READ_PHONE_STATE,
        // 精确位置
        PERMISSION_ACCESS_FINE_LOCATION,
        // 粗略位置
        PERMISSION_ACCESS_COARSE_LOCATION,
        // 摄像头
        PERMISSION_CAMERA,
        // 录音
        PERMISSION_RECORD_AUDIO,
        // 读取外部存储
        PERMISSION_READ_EXTERNAL_STORAGE,
        // 写入外部存储
        PERMISSION_WRITE_EXTERNAL_STORAGE)

    /**
     * Holds the field text and login status, so the text watchers, the login call and the
     * observers all read and write the same state.
     */
    private val mVM: WxLoginViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewBinding.login.setOnClickListener {
            // Debounce: a tap within 300 ms of the last accepted one is ignored, so taps at 1000,
            // 1200 and 1300 ms run toLogin twice (at 1000 and 1300). lastClickTime is kept per
            // view, so the button and the root layout debounce independently.
            if (SystemClock.elapsedRealtime() - mViewBinding.login.lastClickTime >= 300) {
                mViewBinding.login.lastClickTime = SystemClock.elapsedRealtime()
                toLogin()
            }
        }

        // Tapping the background hides the keyboard only when the focused view is an EditText;
        // otherwise the safe cast yields null and nothing happens.
        mViewBinding.root.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.root.lastClickTime >= 300) {
                mViewBinding.root.lastClickTime = SystemClock.elapsedRealtime()
                (currentFocus as? EditText)?.closeKeybord()
            }
        }

        mViewBinding.userName.addTextChangedListener(object:TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs after every edit, so the view model sees each intermediate value; a null
            // Editable is sent as an empty string.
            override fun afterTextChanged(editable: Editable?) {
                mVM.changeUserName(editable?.toString() ?: "")
            }

        })

        mViewBinding.password.addTextChangedListener(object:TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                mVM.changePassword(editable?.toString() ?: "")
            }

        })

        observe()
        checkFloatingPermission()
    }

    fun toLogin() {
        // When the callback flag is false, only a toast asking for all permissions is shown and
        // login is not attempted.
        EasyPermissions.create(*permisionNeedToCheck).callback {
            if (!it) {
                EasyToast.DEFAULT.show("请打开所有权限")
            } else {
                mVM.login()
            }
        }.request(this)
    }

    private fun observe() {
        mVM.userName.observe(this) {
            // Completes the round trip: text typed here returns through changeUserName and the
            // LiveData, and is written back only via setTextIfNotSame.
            mViewBinding.userName.setTextIfNotSame(it)
        }

        mVM.password.observe(this) {
            mViewBinding.password.setTextIfNotSame(it)
        }

        mVM.loginStatus.observe(this) {
            // Status -1 shows the loader and any other value hides it; only 1 also navigates, so 0
            // just clears the loader and stays here.
            if (it == -1) {
                showLoading()
            } else {
                hideLoading()
            }

            if (it == 1) {
                toNextPage()
            }
        }
    }

    private fun toNextPage() {
        // Navigation is gated by the same permission request as login; if it is refused, the user
        // stays here even though login returned status 1.
        EasyPermissions.create(*permisionNeedToCheck).callback {
            if (!it) {
                EasyToast.DEFAULT.show("请打开所有权限")
            } else {
                startActivity(Intent(this, PadMainActivity::class.java))
                // finish removes the login screen, so going back from PadMainActivity does not
                // return to it.
                finish()
            }
        }.request(this)
    }

    /**
     * 检测悬浮窗权限，如果没有则申请打开
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkFloatingPermission() {
        // Nothing happens when overlays are already allowed; otherwise a toast appears and this
        // package's overlay settings page is opened.
        if (!Settings.canDrawOverlays(this)) {
            EasyToast.DEFAULT.show("请开启悬浮窗权限")
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                .setData(Uri.parse("package:$packageName"))
            startActivityForResult(intent, REQ_MANAGE_OVERLAY_PERMISSION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_MANAGE_OVERLAY_PERMISSION) {
            // The result code is ignored; instead, canDrawOverlays is checked again one second
            // later on the main thread, and a toast is shown only if the permission is still
            // missing.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (!Settings.canDrawOverlays(this)) {
                        Toast.makeText(
                            this,
                            "悬浮窗权限授权失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, 1000L
            )
        }
    }

    override fun getFragmentContainerId(fragment: Fragment): Int {
        // Returns 0 for every fragment, whatever is passed in.
        return 0
    }
}
