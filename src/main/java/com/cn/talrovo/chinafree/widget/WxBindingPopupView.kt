package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main._xpopup_wx_binding.view.*

/**
 * Binds a WeChat account to an app account: phone, user name and password, handed to the callback on confirm.
 */
class WxBindingPopupView(
    context: Context,
    private val callback: (phone: String, userName: String, password: String) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_wx_binding
    }

    override fun initPopupContent() {
        super.initPopupContent()
        iv_close.setOnClickListener { dismiss() }
        rtv_sure.setOnClickListener {
            val phone = et_phone.text.toString()
            val userName = et_name.text.toString()
            val password = et_password.text.toString()
            when {
                phone.isEmpty() -> EasyToast.DEFAULT.show("请输入手机号")
                userName.isEmpty() -> EasyToast.DEFAULT.show("请输入用户名")
                password.isEmpty() -> EasyToast.DEFAULT.show("请输入密码")
                else -> callback(phone, userName, password)
            }
        }
    }
}
