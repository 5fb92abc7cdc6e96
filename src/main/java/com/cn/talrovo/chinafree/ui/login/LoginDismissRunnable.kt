package com.cn.talrovo.chinafree.ui.login

import android.content.Intent

import com.cn.talrovo.chinafree.ui.MainActivity

/**
 * Posted 100 ms after a successful login. It closes the loading popup, opens MainActivity and
 * finishes LoginActivity, holding the activity strongly until it runs.
 */
internal class LoginDismissRunnable(private val parent: LoginActivity) : Runnable {
    override fun run() {
        parent.loading?.dismiss()
        parent.startActivity(Intent(parent, MainActivity::class.java))
        parent.finish()
    }
}
