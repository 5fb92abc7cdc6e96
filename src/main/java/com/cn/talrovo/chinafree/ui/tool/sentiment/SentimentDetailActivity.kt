/*
 * Shows the full details of one sentiment entry that the list screen passes in the "entity" intent
 * extra, and lets the user open an association popup for it. The view model is created in
 * initData. The submit click handler reads it only when tapped, so it must be assigned by then.
 */
package com.cn.talrovo.chinafree.ui.tool.sentiment

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.AssociationDisasterPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SentimentListEntity
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_sentiment_detial.*

class SentimentDetailActivity : CoreBaseActivity() {

    private var warmPopupView: BasePopupView? = null
    private lateinit var mViewModel : SentimentViewModel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_sentiment_detial

    override fun initView() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        tv_title_dw.text = "信息详情"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The extra must be present and must be a SentimentListEntity, because the non-null cast
        // throws otherwise.
        val entity = intent.getSerializableExtra("entity") as SentimentListEntity
        tvTitle.text = entity.mc
        tvSource.text = "来源：${entity.ly}"
        tvQx.text = "倾向：${entity.qxStr}"
        tvTime.text = "时间：${entity.fbsj}"
        tvContent.text = entity.yqnr
        submit.setOnClickListener {
            // The popup is bound to the entry's id and to this screen's view model. Back and
            // outside touches cannot dismiss it, and it may show while the app is in the
            // background.
            warmPopupView = XPopup.Builder(AppManager.currentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableShowWhenAppBackground(true)
                .asCustom(AssociationDisasterPopupView(AppManager.currentActivity(), entity.id, mViewModel) {
                })
                .show()
        }

    }

    override fun initData() {
        super.initData()

        // The view model is scoped to this activity, so it is a separate instance from the one the
        // list screen uses.
        mViewModel = ViewModelProviders.of(this)[SentimentViewModel::class.java]
    }
}
