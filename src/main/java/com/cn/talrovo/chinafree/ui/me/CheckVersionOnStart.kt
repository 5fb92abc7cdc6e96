package com.cn.talrovo.chinafree.ui.me

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.librarybase.utils.AppManager

/** VersionActivity's check on opening: once the server's version is stored, its row tells whether an update waits. */
object CheckVersionOnStart : () -> Unit {
    override fun invoke() {
        val activity = AppManager.currentActivity() as? VersionActivity ?: return
        val serVersionCode = EasySharedPreferences.getSPValue("versionCode", 0)
        activity.findViewById<SuperTextView>(R.id.stv_version_new).setRightString(
            if (serVersionCode > VersionUtils.getVersionCode(activity)) "点击更新" else "已是最新版本")
    }
}
