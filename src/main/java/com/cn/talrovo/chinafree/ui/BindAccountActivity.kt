package com.cn.talrovo.chinafree.ui

import android.os.Bundle
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import kotlinx.android.synthetic.main.activity_bind_account.*

/**
 * The account's WeChat binding (opened from MeFragment): shows whether a WeChat account is bound and lets the
 * user bind another one, which the next WeChat login on LoginActivity then asks for (wx_binding_reset).
 */
class BindAccountActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_account
    }

    override fun initView() {
        title_toolbar.title = "绑定账号"
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        title_toolbar.setNavigationOnClickListener { finish() }
        showState()
        tv_rebind.setOnClickListener {
            EasySharedPreferences.putSPValue("wxid", "")
            EasySharedPreferences.putSPValue(FunConfigConstant.SP_WX_BINDING_RESET, true)
            showState()
        }
    }

    private fun showState() {
        tv_wx_state.text = if (EasySharedPreferences.getSPValue("wxid", "").isEmpty()) "微信：未绑定" else "微信：已绑定"
    }
}
