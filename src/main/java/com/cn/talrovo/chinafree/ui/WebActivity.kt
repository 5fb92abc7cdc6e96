package com.cn.talrovo.chinafree.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import kotlinx.android.synthetic.main.activity_web.*

/**
 * A page of the web platform shown in the app (a key unit's plan "yuan", its panorama "qj"): the title above,
 * the page below. The kind and the unit's id travel with it.
 */
class WebActivity : CoreBaseActivity() {

    companion object {
        fun start(context: Context, title: String, url: String, type: String, id: String?) {
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra("title", title).putExtra("url", url).putExtra("type", type).putExtra("id", id))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        title_toolbar.title = ""
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = intent.getStringExtra("title")
        web_contain.settings.javaScriptEnabled = true
        web_contain.settings.domStorageEnabled = true
        web_contain.webViewClient = WebViewClient()
        web_contain.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        if (web_contain.canGoBack()) web_contain.goBack() else super.onBackPressed()
    }
}
