package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx

import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode

/**
 * A node of the equipment type tree (装备器材类型): a node of the department tree (name, id, parent, depth,
 * children) that also holds the type's code, so the department tree's adapter and picker show it.
 */
abstract class ZbqclxRootNode : SecondNode() {
    var zbqclbdm: String = ""
}
