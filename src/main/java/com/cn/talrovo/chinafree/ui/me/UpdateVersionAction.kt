package com.cn.talrovo.chinafree.ui.me

import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.base.BaseApplication

/**
 * VersionActivity's 点击更新, once the server's version is stored: a newer version is fetched and installed
 * through the update plug-in; otherwise the user is told the app is up to date.
 */
object UpdateVersionAction : () -> Unit {
    override fun invoke() {
        val serVersionCode = EasySharedPreferences.getSPValue("versionCode", 0)
        if (serVersionCode > VersionUtils.getVersionCode(BaseApplication.getInstance())) {
            VersionUtils.checkVersion(true)
        } else {
            EasyToast.DEFAULT.show("已是最新版本")
        }
    }
}
