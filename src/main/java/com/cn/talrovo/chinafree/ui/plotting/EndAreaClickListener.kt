package com.cn.talrovo.chinafree.ui.plotting

import android.view.View

/** 完成 (FreeAreaPickerActivity): closes the drawn area; an area needs at least three points. */
class EndAreaClickListener(private val freeArea: PlottingFreeArea) : View.OnClickListener {
    override fun onClick(v: View?) {
        freeArea.completeSelectedArea(3)
    }
}
