package com.cn.talrovo.chinafree.ui.warn.command

/** Told by MapFragment when a plot was saved, so the host can clear its chosen plotting tool. */
interface EditTitleEnable {
    fun onEditTitleEnable()
}
