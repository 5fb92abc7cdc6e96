package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.BottomPopupView
import com.vincent.abcl.library_core.entity.Zbqclb

/** Types with a count each (装备/车辆类型及数量): rows are checked and given a number; 确定 hands on the checked rows. */
class TypeOperatePopupView(
    context: Context,
    private val title: String,
    private val data: MutableList<Zbqclb>,
    val singleMode: Boolean = false,
    private val callback: (List<Zbqclb>) -> Unit
) : BottomPopupView(context) {

    var selectIndex = -1

    override fun getImplLayoutId(): Int = R.layout._xpopup_type_operate

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<RecyclerView>(R.id.recyclerView).adapter = TypeOperateAdapter(this, R.layout.item_type_operate, data)
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.rtv_sure).setOnClickListener {
            dismiss()
            callback(data.filter { it.checked })
        }
        uploadText()
    }

    fun uploadText() {
        findViewById<TextView>(R.id.tv_select_info).text = "已选择${data.count { it.checked }}项"
    }
}
