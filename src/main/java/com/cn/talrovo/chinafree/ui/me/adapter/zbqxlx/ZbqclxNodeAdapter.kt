package com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx

import com.cn.talrovo.chinafree.ui.me.adapter.dept.NodeAdapter

/** The equipment type tree: the department tree's adapter over ZbqclxRootNode rows. */
class ZbqclxNodeAdapter(canSelect: Boolean) : NodeAdapter(canSelect)
