/*
 * Shows a single notice's detail screen, where the toolbar's navigation button calls
 * onBackPressed. Other screens open it through createStartIntent.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cn.talrovo.chinafree.databinding.ActivityDjNoticeDetailBinding
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity

/**
 * 公告详情
 */
class DjNoticeDetailActivity : DJBaseActivity<ActivityDjNoticeDetailBinding>() {

    companion object {
        /**
         * The Intent only names this class and adds no extras, so no notice data reaches the
         * screen through it.
         */
        fun createStartIntent(context: Context): Intent {
            return Intent(context, DjNoticeDetailActivity::class.java)
        }
    }

    override fun initViewBinding(): ActivityDjNoticeDetailBinding {
        return ActivityDjNoticeDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }
}
