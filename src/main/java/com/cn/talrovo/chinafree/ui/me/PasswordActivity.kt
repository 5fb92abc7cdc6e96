package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * 修改密码 (opened from MeFragment): the old password and the new one twice; PasswordViewModel
 * sends the change, and its false result (the change went through) closes the screen.
 */
class PasswordActivity : CoreBaseActivity() {
    private val viewModel: PasswordViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_password

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            val old = findViewById<EditText>(R.id.et_old).text.toString()
            val password = findViewById<EditText>(R.id.et_new).text.toString()
            val confirm = findViewById<EditText>(R.id.et_confirm).text.toString()
            when {
                old.isEmpty() || password.isEmpty() || confirm.isEmpty() -> EasyToast.DEFAULT.show("请输入密码")
                password != confirm -> EasyToast.DEFAULT.show("两次输入的新密码不一致")
                else -> viewModel.updatePassword(old, password, confirm)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.mResult.observe(this) {
            if (it == false) {
                EasyToast.DEFAULT.show("密码修改成功")
                finish()
            }
        }
    }
}
