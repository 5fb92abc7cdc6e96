package com.cn.talrovo.chinafree.ui.warn.command

import androidx.lifecycle.Observer
import com.vincent.abcl.library_core.entity.WaterSourceEntity

/** A page of the incident's water sources: the first replaces the list, later ones are appended. */
class ZddwListObserver(private val fragment: WaterSourceFragment) : Observer<List<WaterSourceEntity>> {
    override fun onChanged(list: List<WaterSourceEntity>?) {
        if (list == null) return
        if (fragment.page == 1) {
            fragment.mAdapter.setNewData(list.toMutableList())
        } else {
            fragment.mAdapter.addData(list)
        }
        // A short page is the last one (the list asks for 50 a page).
        if (list.size < 50) fragment.mAdapter.loadMoreModule?.loadMoreEnd()
    }
}
