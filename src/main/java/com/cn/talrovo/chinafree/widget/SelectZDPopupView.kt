package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.zbqxlx.ZbqclxNodeAdapter
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * Only the height limits are set here; title, zdList and callback are held but not read in this
 * class.
 */
class SelectZDPopupView(
    context: Context,
    private val title: String,
    private val zdList: List<Zd>,
    private val callback: (Zd) -> Unit
) : CenterPopupView(context) {

    var mAdapter = ZbqclxNodeAdapter(true)

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_jigou_layout
    }

    /**
     * Height stays between 35% and 80% of the screen, e.g. 700 to 1600 px on a 2000 px screen.
     */
    override fun getMinimumHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.8f).toInt()
    }
}
