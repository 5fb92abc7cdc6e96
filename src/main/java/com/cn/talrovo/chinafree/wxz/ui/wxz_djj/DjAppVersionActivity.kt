/*
 * Renders the app version screen: init asks AppVersionViewModel for the newest version and wires
 * back navigation, a confirm-then-dial dialog, an auto-update switch and a manual check. The
 * fetched result arrives through LiveData, which observer() turns into the new-version label.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjAppVersionBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.view_model.AppVersionViewModel
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView

class DjAppVersionActivity: WxBaseActivity<ActivityDjAppVersionBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Fired before binding; the reply is shown through the observers in observer().
        AppVersionViewModel.getNewVersion()

        mViewBinding.apply {
            //返回
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            //appVersion
            version.text = "版本号 1.0.7"

            //拨打运维电话
            phoneGroup.singleClick(300) {
                // The dialer opens only after the user confirms in this popup.
                AlertPopupView(this@DjAppVersionActivity).apply {
                    title = "温馨提示"
                    content = "您即将拨打运维单位电话（${phone.text}）"
                    onSureClick = {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:${phone.text}")
                        startActivity(intent)
                    }
                }.open()
            }

            //自动检测更新
            autoUpdate.isChecked = AppVersionViewModel.autoUpdate
            // The switch state is set before this listener is attached, so the initial assignment
            // does not write back.
            autoUpdate.setOnCheckedChangeListener { _, isChecked ->
                AppVersionViewModel.autoUpdate = isChecked

            }

            //检测新版本
            nvGroup.singleClick(300) {
                AppVersionViewModel.checkAndUpdate()

            }
        }
    }

    override fun observer() {
        super.observer()
        // Both LiveData are observed because versionText reads both values.
        AppVersionViewModel.newVersionName.observe(this){
            mViewBinding.newVersion.text = versionText()
        }
        AppVersionViewModel.newVersionCode.observe(this){
            mViewBinding.newVersion.text = versionText()
        }
    }

    // 107 is the version code of this build
    private fun versionText() : String {
        // A null code counts as 0, giving the up-to-date text; code 108 with name "1.0.8" shows
        // "1.0.8".
        val newVersionCode = AppVersionViewModel.newVersionCode.value ?: 0
        if (newVersionCode <= 107){
            return "已为最新"
        }
        return AppVersionViewModel.newVersionName.value ?: ""
    }
}
