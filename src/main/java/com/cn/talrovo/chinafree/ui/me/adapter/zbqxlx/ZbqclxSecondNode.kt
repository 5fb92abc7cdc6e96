package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx

/**
 * One equipment type: its id, name (zbqcmc), code (zbqclbdm), depth and parent. The code is its source data,
 * which the picker hands back (SelectJigouPopupView.souceData).
 */
class ZbqclxSecondNode(id: String?, zbqcmc: String?, zbqclbdm: String?, jjType: Int, parentId: String?) : ZbqclxRootNode() {
    init {
        this.id = id
        dept_name = zbqcmc
        this.zbqclbdm = zbqclbdm ?: ""
        jjtype = jjType
        parent_id = parentId
        sourceData = zbqclbdm
    }
}
