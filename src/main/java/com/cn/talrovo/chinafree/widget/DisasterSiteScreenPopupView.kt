package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.allen.library.SuperButton
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.lxj.xpopup.core.CenterPopupView

/** 筛选 of the map's disaster sites: rescue state (救援状态) and disaster type (受灾类型), "" for all. */
class DisasterSiteScreenPopupView(
    private val viewLis: (String, String) -> Unit,
    private val selectJyzt: String,
    private val selectSzlxdm: String,
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout._xpopup_disaster_site_screen_layout

    override fun initPopupContent() {
        super.initPopupContent()
        val jyzt = listOf("") + Constant.JYZT.keys.sorted()
        val szlx = listOf("") + Constant.SZLX.keys.sorted()
        val status = findViewById<Spinner>(R.id.spinner_status)
        val type = findViewById<Spinner>(R.id.spinner_type)
        status.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, jyzt.map { Constant.JYZT[it] ?: "全部" })
        type.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, szlx.map { Constant.SZLX[it] ?: "全部" })
        status.setSelection(jyzt.indexOf(selectJyzt).coerceAtLeast(0))
        type.setSelection(szlx.indexOf(selectSzlxdm).coerceAtLeast(0))
        findViewById<SuperButton>(R.id.stvCancel).setOnClickListener { dismiss() }
        findViewById<SuperButton>(R.id.stvSubmit).setOnClickListener {
            dismiss()
            viewLis(jyzt[status.selectedItemPosition], szlx[type.selectedItemPosition])
        }
    }
}
