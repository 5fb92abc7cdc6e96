package com.cn.talrovo.chinafree.ui.tool

/**
 * A tile of ToolFragment's grids: its icon and its name, which is also the flag that ToolFragment.start
 * dispatches on.
 */
class Item(val icon: Int, val name: String)
