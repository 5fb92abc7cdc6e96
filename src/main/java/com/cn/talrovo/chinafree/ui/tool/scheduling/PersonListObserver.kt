package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.Observer
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.DutyPersonBean

/**
 * The people of the unit picked on SearchDutyActivity: offers their names and keeps the one chosen as the
 * search's person.
 */
class PersonListObserver(private val activity: SearchDutyActivity) : Observer<List<DutyPersonBean>> {
    override fun onChanged(list: List<DutyPersonBean>) {
        activity.arrayPerson = list.map { it.name ?: "" }.toTypedArray()
        XPopup.Builder(activity).asBottomList("请选择人员", activity.arrayPerson, OnSelectListener { position, text ->
            activity.currentPerson = list[position].id ?: ""
            activity.currentPersonName = text
            activity.findViewById<SuperTextView>(R.id.stv_name).setRightString(text)
        }).show()
    }
}
