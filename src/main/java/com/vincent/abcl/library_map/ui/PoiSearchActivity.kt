package com.vincent.abcl.library_map.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_map.R
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * Searches places by name in the city of the "city" extra. A picked place goes back as the "data"
 * result and on RxBus; the map button picks a point on the map instead.
 */
class PoiSearchActivity : CoreBaseActivity() {
    private val adapter = object : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_address_layout) {
        override fun convert(holder: BaseViewHolder, item: Tip) {
            holder.setText(R.id.tv_name, item.name).setText(R.id.tv_address, item.district + item.address)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_poi_search

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<RecyclerView>(R.id.rv_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val tip = adapter.getItem(position)
            RxBus.post(tip)
            setResult(Activity.RESULT_OK, Intent().putExtra("data", tip))
            finish()
        }
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.tv_map_pick).setOnClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }
        findViewById<EditText>(R.id.et_search).doAfterTextChanged { search(it.toString()) }
    }

    private fun search(keyword: String) {
        if (keyword.isBlank()) {
            adapter.setList(null)
            return
        }
        Inputtips(this, InputtipsQuery(keyword, intent.getStringExtra("city"))).apply {
            setInputtipsListener { tips, code ->
                // Tips without a point are bus lines or districts, which no route can end at.
                if (code == 1000) adapter.setList(tips.filter { it.point != null })
            }
        }.requestInputtipsAsyn()
    }
}
