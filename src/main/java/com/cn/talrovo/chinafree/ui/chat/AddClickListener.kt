package com.cn.talrovo.chinafree.ui.chat

import android.view.View
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup

/**
 * GroupPersonActivity's "+": one of the contacts not yet in the group joins it; the members reload after.
 */
class AddClickListener(private val activity: GroupPersonActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val candidates = activity.personList.toList()
        if (candidates.isEmpty()) {
            EasyToast.DEFAULT.show("暂无可添加的人员")
            return
        }
        val groupId = activity.intent.getStringExtra("groupId") ?: ""
        XPopup.Builder(activity).asBottomList("添加群成员", candidates.map { "${it.userName ?: ""}  ${it.deptName ?: ""}" }.toTypedArray()) { position, _ ->
            val person = candidates[position]
            val user = hashMapOf<String, Any>("uid" to person.id, "uname" to (person.userName ?: ""), "udept" to (person.deptName ?: ""), "utel" to (person.mobile ?: ""))
            activity.viewModel.addPersonToGroup(groupId, mutableListOf(user)) { added -> if (added) activity.refreshData() }
        }.show()
    }
}
