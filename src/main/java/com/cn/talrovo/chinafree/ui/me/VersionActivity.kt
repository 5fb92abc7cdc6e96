/*
 * Shows the installed version name, the JPush registration ID and whether a newer version is
 * known. The update label comes from comparing the installed version code with a server version
 * code kept in shared preferences under "versionCode". Tapping the new-version row asks
 * MeViewModel to check the version with UpdateVersionAction. A check with CheckVersionOnStart also
 * runs each time the view is set up.
 */
package com.cn.talrovo.chinafree.ui.me

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.VersionUtils
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class VersionActivity : CoreBaseActivity() {

    /**
     * Created lazily and scoped to this activity by the viewModels() delegate.
     */
    val viewModel : MeViewModel by viewModels()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_version
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color),0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        setSupportActionBar(toolbar)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }

        findViewById<SuperTextView>(R.id.stv_version_old).setRightString(VersionUtils.getVerName(this))
        // Defaults to 0 when nothing is stored, so the row then shows the latest-version text;
        // stored 12 against installed 10 shows the update text.
        val serVersionCode = EasySharedPreferences.getSPValue("versionCode", 0)
        if(serVersionCode>VersionUtils.getVersionCode(this)){
            findViewById<SuperTextView>(R.id.stv_version_new).setRightString("点击更新")
        }else{
            findViewById<SuperTextView>(R.id.stv_version_new).setRightString("已是最新版本")
        }

        findViewById<SuperTextView>(R.id.stv_version_new).setOnClickListener {
            // The label is set only once above; a tap always starts a fresh check, whatever it
            // says.
            viewModel.checkAppVersion(UpdateVersionAction)
        }
        findViewById<TextView>(R.id.tv_help).setOnClickListener(HelpClickListener)
        val jpushId = JPushInterface.getRegistrationID(this)
        findViewById<TextView>(R.id.stv_jpush).text = jpushId

        //检测版本
        viewModel.checkAppVersion(CheckVersionOnStart)
    }

}
