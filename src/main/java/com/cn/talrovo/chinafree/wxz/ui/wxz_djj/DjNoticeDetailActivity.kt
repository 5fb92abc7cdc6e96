/*
 * Detail screen for a notice that only wires toolbar back navigation. createStartIntent builds an
 * explicit intent with no extras.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjNoticeDetailBinding

class DjNoticeDetailActivity : WxBaseActivity<ActivityDjNoticeDetailBinding>() {
    override fun initViewBinding(): ActivityDjNoticeDetailBinding =
        ActivityDjNoticeDetailBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        /**
         * Callers such as the list screen use this instead of building the Intent themselves.
         */
        fun createStartIntent(context: Context) =
            Intent(context, DjNoticeDetailActivity::class.java)
    }
}
