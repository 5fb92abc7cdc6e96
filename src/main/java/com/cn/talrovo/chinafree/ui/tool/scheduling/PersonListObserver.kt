package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.DutyPersonBean

/**
 * SearchDutyActivity's person filter: the unit's people come back as a list to pick one from; the
 * pick fills the person row and the id and name the search hands back.
 */
class PersonListObserver(private val activity: SearchDutyActivity) : Observer<List<DutyPersonBean>> {
    override fun onChanged(list: List<DutyPersonBean>?) {
        val people = list ?: return
        XPopup.Builder(activity).asBottomList("选择人员", people.map { it.name ?: "" }.toTypedArray()) { position, text ->
            activity.currentPerson = people[position].id ?: ""
            activity.currentPersonName = text
            activity.findViewById<SuperTextView>(R.id.stv_name).setRightString(text)
        }.show()
    }
}
