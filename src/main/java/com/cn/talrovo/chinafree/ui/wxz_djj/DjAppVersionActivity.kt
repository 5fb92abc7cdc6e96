/*
 * Builds a screen showing the installed version, an operations contact phone, an auto-update
 * switch and an update-check row, all backed by the shared AppVersionViewModel object. initView
 * requests the newest version and wires the listeners, and observer refreshes the newest-version
 * label when either LiveData changes. versionText reads both values, so the label is right
 * whichever arrives first.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.AppVersionViewModel
import com.cn.talrovo.chinafree.databinding.ActivityDjAppVersionBinding
import com.cn.talrovo.chinafree.widget.AlertPopupView

class DjAppVersionActivity : DJBaseActivity<ActivityDjAppVersionBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The result is not read here; it comes back through newVersionName and newVersionCode,
        // which observer watches.
        AppVersionViewModel.getNewVersion()
        mViewBinding.apply {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            version.text = "版本号 1.0.4"
            phoneGroup.setOnClickListener {
                // Taps within 300 ms of the last accepted tap on this view are dropped; for
                // example, taps at 1000 ms and 1200 ms give a gap of 200, so the second is
                // ignored.
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) {
                    return@setOnClickListener
                } else {
                    it.lastClickTime = SystemClock.elapsedRealtime();//记录点击时间
                }
                val popup = AlertPopupView(this@DjAppVersionActivity)
                popup.run {
                    setTitle("温馨提示")
                    setContent("您即将拨打运维单位电话（${phone.text}）")
                    this.setOnSureClick {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still has to place the call.
                        intent.data = Uri.parse("tel:${phone.text}")
                        this@DjAppVersionActivity.startActivity(intent)
                    }
                    open()
                }
            }
            // The switch is set before its listener is attached, so this initial value is not
            // written back to the view model.
            autoUpdate.isChecked = AppVersionViewModel.getAutoUpdate()
            autoUpdate.setOnCheckedChangeListener { _, isChecked ->
                AppVersionViewModel.setAutoUpdate(isChecked)
            }
            nvGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.lastClickTime < 300) {
                    return@setOnClickListener
                } else {
                    it.lastClickTime = SystemClock.elapsedRealtime();//记录点击时间
                }

                AppVersionViewModel.checkAndUpdate()
            }
        }
    }

    override fun observer() {
        super.observer()
        AppVersionViewModel.newVersionName.observe(this, Observer {
            mViewBinding.newVersion.text = versionText()
        })
        AppVersionViewModel.newVersionCode.observe(this, Observer {
            mViewBinding.newVersion.text = versionText()
        })
    }

    // 104 is the code of the installed version (1.0.4)
    private fun versionText(): String {
        // A missing code counts as 0, so the label reads latest until a code arrives; a code of
        // 105 shows the new name.
        return when {
            (AppVersionViewModel.newVersionCode.value ?: 0) <= 104 -> "已为最新"
            else -> AppVersionViewModel.newVersionName.value ?: ""
        }
    }
}
