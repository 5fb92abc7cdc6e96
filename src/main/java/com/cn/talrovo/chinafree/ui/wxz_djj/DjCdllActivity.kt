/*
 * Shows a list of CDLLItem entries handed over as JSON in the launching Intent, and offers a
 * button that dials the phone number of the first entry after a confirmation popup. start
 * serializes the list with Gson under KEY_DATA, and the lazy data property parses it back on first
 * access, which happens in initView when the adapter is filled. callAll later reads that same
 * parsed list, and the adapter binds only each item's name.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.databinding.ActivityDjCdllBinding
import com.cn.talrovo.chinafree.databinding.ItemDjCdllBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.ui.dispatch.model.CDLLItem
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.widget.AlertPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyToast

class DjCdllActivity : DJBaseActivity<ActivityDjCdllBinding>() {
    companion object {
        const val KEY_DATA = "key_data"
        /**
         * The whole list travels as one string extra, so each CDLLItem must round-trip through
         * Gson for the receiving screen to see the same fields.
         */
        fun start(data: List<CDLLItem>, context: Context) {
            context.startActivity(Intent(context, DjCdllActivity::class.java).apply {
                putExtra(KEY_DATA, Gson().toJson(data))
            })
        }
    }

    private val data: List<CDLLItem> by lazy {
        // A missing or blank extra gives an empty list instead of handing an empty string to Gson.
        val json = intent.getStringExtra(KEY_DATA) ?: ""
        if (json.isNotBlank()) Gson().fromJson(json, object : TypeToken<List<CDLLItem>>() {}.type)
        else arrayListOf()
    }

    private val mAdapter by lazy {
        CdllAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            list.layoutManager = LinearLayoutManager(this@DjCdllActivity)
            list.adapter = mAdapter
            mAdapter.setList(data)
            list.setDefaultOffsets(65.dp2px())
            titleToolbar.setNavigationOnClickListener { onBackPressed() }

            callAll.setOnClickListener(object : View.OnClickListener {
                // Minimum gap in milliseconds between accepted clicks; with clicks at 1000 and
                // 1200 ms, the second is dropped because 200 < 300.
                private val delay = 300
                override fun onClick(v: View?) {
                    // Debounce: the last click time is kept on the view itself
                    if (SystemClock.elapsedRealtime() - callAll.lastClickTime >= delay) {
                        callAll.lastClickTime = SystemClock.elapsedRealtime()
                        callAll()
                    }
                }

            })
        }
    }

    fun callAll() {
        // An empty list returns silently, while a first item with a blank number shows a toast;
        // entries after the first are never consulted.
        if (data.isNullOrEmpty()) return
        val phoneNum = data[0].lxdh
        if (phoneNum.isNullOrBlank()) {
            EasyToast.DEFAULT.show("没有找到电话号码")
            return
        }
        AlertPopupView(this).let {
            it.setTitle("温馨提示")
            it.setContent("您即将拨打主管机构电话（${phoneNum}）")
            it.setOnSureClick {
                // The dial action opens the dialer with the number filled in but does not place
                // the call itself.
                startActivity(Intent("android.intent.action.DIAL").apply {
                    setData(Uri.parse("tel:${phoneNum}"))
                })
            }
            it.open()
        }
    }

    private class CdllAdapter :
        BaseVBAdapter<ItemDjCdllBinding, CDLLItem>(),
        LoadMoreModule {
        override fun convert(holder: BaseVBViewHolder<ItemDjCdllBinding>, item: CDLLItem) {
            holder.vb.run {
                name.text = item.name
            }
        }
    }
}
