package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjLoginBinding
import com.cn.talrovo.chinafree.wxz.delegate.SPDelegate
import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.REQ_MANAGE_OVERLAY_PERMISSION
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity
import com.cn.talrovo.chinafree.wxz.view_model.WxLoginViewModel
import com.haoge.easyandroid.easy.EasyToast

/**
 * The phone login: user name and password (shown or hidden by ck_mm, kept for next time by
 * ck_remember) over WxLoginViewModel; a login opens DjMainActivity.
 */
class DjLoginActivity : WxBaseActivity<ActivityDjLoginBinding>() {
    private val mVM: WxLoginViewModel by viewModels()
    private var isRemember by SPDelegate(false, "isCheck")

    private val permissions = arrayOf(
        WxPadLoginActivity.PERMISSION_READ_PHONE_STATE,
        WxPadLoginActivity.PERMISSION_ACCESS_FINE_LOCATION,
        WxPadLoginActivity.PERMISSION_ACCESS_COARSE_LOCATION,
        WxPadLoginActivity.PERMISSION_CAMERA,
        WxPadLoginActivity.PERMISSION_RECORD_AUDIO,
        WxPadLoginActivity.PERMISSION_READ_EXTERNAL_STORAGE,
        WxPadLoginActivity.PERMISSION_WRITE_EXTERNAL_STORAGE
    )

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            // A user who did not ask to be remembered starts from empty fields.
            if (!isRemember) {
                mVM.changeUserName("")
                mVM.changePassword("")
            }
            ckRemember.isChecked = isRemember
            ckMm.setOnCheckedChangeListener { _, isChecked -> mVM.setShowPwdV(isChecked) }
            etPhone.addTextChangedListener(afterChanged { mVM.changeUserName(it) })
            etPassword.addTextChangedListener(afterChanged { mVM.changePassword(it) })
            tvLogin.singleClick { toLogin() }
            root.singleClick { (currentFocus as? android.widget.EditText)?.closeKeybord() }
        }
        // A forced return (Flag_Cause) waits for the user; otherwise a remembered user logs in.
        if (intent.getStringExtra(LauncherActivity.FLAG_CAUSE).isNullOrBlank()) {
            mVM.checkAutoLogin()
        }
        if (!Settings.canDrawOverlays(this)) {
            EasyToast.DEFAULT.show("请开启悬浮窗权限")
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                REQ_MANAGE_OVERLAY_PERMISSION
            )
        }
    }

    private fun afterChanged(changed: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            changed(s?.toString() ?: "")
        }
    }

    private fun toLogin() {
        isRemember = mViewBinding.ckRemember.isChecked
        checkPermissions(permissions) {
            if (it) mVM.login() else EasyToast.DEFAULT.show("请打开所有权限")
        }
    }

    override fun observer() {
        super.observer()
        mVM.userName.observe(this) { mViewBinding.etPhone.setTextIfNotSame(it) }
        mVM.password.observe(this) { mViewBinding.etPassword.setTextIfNotSame(it) }
        mVM.isShowPwd.observe(this) {
            mViewBinding.etPassword.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        mVM.loginStatus.observe(this) {
            if (it == -1) showLoading("登录中") else hideLoading()
            if (it == 1) {
                startActivity(Intent(this, DjMainActivity::class.java))
                finish()
            }
        }
    }
}
