/*
 * Shows a list of CDLLItem names handed over as a JSON string extra, and offers a button that
 * dials the contact number of the first item. start() serializes the list with Gson, and data
 * parses it back lazily when it is first used. initView() feeds that list to the adapter, wires
 * back navigation, and attaches a 300 ms tap guard to the call button. callAll() reads the number,
 * asks for confirmation in a popup, and opens the dialer only on confirm.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjCdllBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjCdllBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.model.CDLLItem
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyToast

class DjCdllActivity : WxBaseActivity<ActivityDjCdllBinding>() {
    companion object {
        const val KEY_DATA = "key_data"
        /**
         * The whole list travels as one JSON String under KEY_DATA, and data decodes that same
         * key.
         */
        fun start(list: List<CDLLItem>, context: Context) {
            val intent = Intent(context, DjCdllActivity::class.java)
            intent.putExtra(KEY_DATA, Gson().toJson(list))
            context.startActivity(intent)
        }
    }

    /**
     * A missing or blank extra yields an empty list, so callAll's isEmpty check covers both the
     * no-extra and empty-list cases.
     */
    private val data: List<CDLLItem> by lazy {
        val value = intent.getStringExtra(KEY_DATA) ?: ""
        if (value.isNotBlank()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds CDLLItem
            // objects rather than untyped maps.
            Gson().fromJson(value, object : TypeToken<List<CDLLItem>>() {}.type)
        }else{
            arrayListOf()
        }
    }

    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjCdllBinding, CDLLItem>(), LoadMoreModule {
            override fun convert(holder: BaseVBViewHolder<ItemDjCdllBinding>, item: CDLLItem) {
                holder.vb.name.text = item.name
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.list.layoutManager = LinearLayoutManager(this)
        mViewBinding.list.adapter = mAdapter
        mAdapter.setList(data)
        mViewBinding.list.setDefaultOffsets(dp2px(65))
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewBinding.callAll.let { view ->
            // ignore repeated taps within 300 ms
            view.setOnClickListener {
                // Example: with lastClickTime 1000, a tap at 1200 gives 200 and is dropped; a tap
                // at 1350 gives 350, passes, and moves the stamp to 1350.
                if (SystemClock.elapsedRealtime() - view.lastClickTime >= 300) {
                    view.lastClickTime = SystemClock.elapsedRealtime()
                    callAll()
                }
            }
        }
    }

    private fun callAll() {
        if (data.isEmpty()) {
            return
        }
        //获取电话号码
        val phoneNumber = data[0].lxdh
        if (phoneNumber.isNullOrBlank()) {
            EasyToast.DEFAULT.show("没有找到电话号码")
            return
        }
        AlertPopupView(this).apply {
            title = "温馨提示"
            content = "您即将拨打主管机构电话（${phoneNumber}）"
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
            // the local data here shadows the activity field.
            onSureClick = {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phoneNumber")
                intent.data = data
                this@DjCdllActivity.startActivity(intent)
            }
            open()
        }
    }
}
