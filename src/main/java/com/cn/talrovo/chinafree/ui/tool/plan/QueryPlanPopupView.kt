package com.cn.talrovo.chinafree.ui.tool.plan

import android.content.Context

import com.allen.library.SuperButton
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.TargetBean

/**
 * 方案查询: incident type, level and target. Picking the target first asks for the targets of the
 * type and level (callback with query = true, answered through selectTarget); 查询 hands on the three
 * (query = false).
 */
class QueryPlanPopupView(
    context: Context,
    private val callback: (query: Boolean, type: String, level: String, target: String) -> Unit
) : CenterPopupView(context) {
    private var type = ""
    private var level = ""
    private var target = ""

    override fun getImplLayoutId(): Int = R.layout._xpopup_query_plan

    override fun onCreate() {
        super.onCreate()
        val types = Constant.JQLX.toSortedMap()
        val levels = Constant.ZQDJ.toSortedMap()
        val stvType = findViewById<SuperTextView>(R.id.popup_stv_type)
        val stvLevel = findViewById<SuperTextView>(R.id.popup_stv_level)
        stvType.setLeftString("警情类型").setOnClickListener {
            XPopup.Builder(context).asCenterList("警情类型", types.values.toTypedArray()) { position, text ->
                type = types.keys.elementAt(position)
                stvType.setRightString(text)
            }.show()
        }
        stvLevel.setLeftString("警情等级").setOnClickListener {
            XPopup.Builder(context).asCenterList("警情等级", levels.values.toTypedArray()) { position, text ->
                level = levels.keys.elementAt(position)
                stvLevel.setRightString(text)
            }.show()
        }
        findViewById<SuperTextView>(R.id.popup_stv_target).setLeftString("处置对象").setOnClickListener {
            if (type.isEmpty() || level.isEmpty()) EasyToast.DEFAULT.show("请先选择警情类型和等级")
            else callback(true, type, level, target)
        }
        findViewById<SuperButton>(R.id.popup_stv_query).setOnClickListener {
            callback(false, type, level, target)
            dismiss()
        }
    }

    /** The targets of the chosen type and level, to pick one from (its children drill down). */
    fun selectTarget(list: MutableList<TargetBean>) {
        XPopup.Builder(context).asCustom(SelectTargetPopupView(context, list) {
            target = it.id
            findViewById<SuperTextView>(R.id.popup_stv_target).setRightString(it.dictValue)
        }).show()
    }
}
