package com.cn.talrovo.chinafree.wxz.ui

import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityLauncherBinding
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLoginActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity

/**
 * The start: opens the pad or the phone login by Config.isPad and hands on Flag_Cause, the reason
 * a forced re-login sent the user back here.
 */
class LauncherActivity : WxBaseActivity<ActivityLauncherBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val login = if (Config.isPad) WxPadLoginActivity::class.java else DjLoginActivity::class.java
        startActivity(Intent(this, login).putExtra(FLAG_CAUSE, intent.getStringExtra(FLAG_CAUSE)))
        finish()
    }

    companion object {
        const val FLAG_CAUSE = "Flag_Cause"
    }
}
