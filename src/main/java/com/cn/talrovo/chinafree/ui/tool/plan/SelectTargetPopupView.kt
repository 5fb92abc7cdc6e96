package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.TargetBean

/**
 * 选择处置对象: a tree of targets; a row with children opens them in place (layerData keeps the
 * position opened at each layer), 返回 goes up one layer, a tap on a row picks it (Callback).
 */
class SelectTargetPopupView(
    context: Context,
    private val data: MutableList<TargetBean>,
    val Callback: (TargetBean) -> Unit
) : CenterPopupView(context) {
    var currentLayer = -1
    val layerData = hashMapOf<Int, Int>()
    private lateinit var mAdapter: SelectTargetMAdapter

    override fun getImplLayoutId(): Int = R.layout._xpopup_select_target

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.popup_tv_title).text = "选择处置对象"
        mAdapter = SelectTargetMAdapter(this, R.layout.item_select_target, data)
        findViewById<RecyclerView>(R.id.popup_rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        findViewById<View>(R.id.popup_iv_close).setOnClickListener { dismiss() }
        val back = findViewById<TextView>(R.id.popup_tv_back)
        back.visibility = View.GONE
        back.setOnClickListener {
            currentLayer -= 1
            var list: List<TargetBean> = data
            val path = StringBuilder()
            for (layer in 0..currentLayer) {
                val parent = list[layerData[layer] ?: 0]
                path.append(parent.dictValue).append("->")
                list = parent.children.orEmpty()
            }
            mAdapter.setNewData(list.toMutableList())
            findViewById<TextView>(R.id.popup_tv_select).text = path
            back.visibility = if (currentLayer < 0) View.GONE else View.VISIBLE
        }
    }
}
