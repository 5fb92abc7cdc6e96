/*
 * Shows a centered popup listing a department tree through DeptTreeAdapter and, on confirm, passes
 * the first selected node to callBack as a SelectDept. The title and the adapter both depend on
 * type. The adapter is created in initPopupContent, and the confirm handler reads its data. The
 * handler checks only the first root item and searches up to three levels deep.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.watersourcenew.RootEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SecondEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.SelectDept
import com.cn.talrovo.chinafree.ui.me.watersourcenew.ThirdEntity
import com.cn.talrovo.chinafree.ui.me.watersourcenew.depttree.DeptTreeAdapter
import com.lxj.xpopup.core.CenterPopupView

class SelectDeptPopupView(
    context: Context,
    var type: Int,
    var entity: List<RootEntity>,
    var callBack: (SelectDept) -> Unit,
) : CenterPopupView(context) {
    private lateinit var mAdapter: DeptTreeAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.layout_select_dept_pop
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // A type of 0 picks the first title. Any other value picks the second one.
        findViewById<TextView>(R.id.tvSelectTitle).text =  if (type == 0)  "选择消防机构" else "选择行政区划"
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = DeptTreeAdapter(type)
            adapter = mAdapter
            // The adapter receives the entity list exactly as given, so the tree starts out with
            // whatever selection flags the entities already carry.
            mAdapter.addData(entity)
        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            // Only the first adapter item is checked, and it is cast to RootEntity. An empty data
            // list throws IndexOutOfBoundsException here.
            val deptEntity = mAdapter.data[0] as RootEntity
            if (deptEntity.entity.isSelect) {
                callBack.invoke(SelectDept(deptEntity.entity.dept_name,deptEntity.entity.id,
                    deptEntity.entity.xzqhdm,deptEntity.entity.xzqhmc))
            } else {
                // Search order is depth-first: each second-level child comes before its own
                // third-level children. For example, if a child and its grandchild are both
                // selected, the child is reported.
                deptEntity.childNode?.forEach {
                    val secondEntity = it as SecondEntity
                    if (secondEntity.entity.isSelect) {
                        callBack.invoke(SelectDept(secondEntity.entity.dept_name,secondEntity.entity.id,
                            secondEntity.entity.xzqhdm,secondEntity.entity.xzqhmc))
                        // This return ends the whole click handler, so later siblings are not
                        // checked and the toast is skipped.
                        return@setOnClickListener
                    }
                    secondEntity.childNode?.forEach { third ->
                        val thirdEntity = third as ThirdEntity
                        if (thirdEntity.entity.isSelect) {
                            callBack.invoke(SelectDept(
                                thirdEntity.entity.dept_name,
                                thirdEntity.entity.id,
                                thirdEntity.entity.xzqhdm,
                                thirdEntity.entity.xzqhmc
                            ))
                            return@setOnClickListener
                        }
                    }
                }
                // This is reached only when no node on any of the three checked levels is
                // selected. The popup stays open here.
                ToastUtil.show("您未选择任何的机构")
            }
        }
    }

}
