/*
 * Shows a list of strings in a position popup without dimming the screen behind it, and tapping
 * any row closes the popup. The lazily built adapter is one instance shared by initPopupContent,
 * which attaches it to the list, and setData, which replaces its rows, so either may run first.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.XpopDjZbSearchUserBinding
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyLog
import com.lxj.xpopup.core.PositionPopupView

class DjZbSearchUserPoputView(context: Context) : PositionPopupView(context) {
    /**
     * Rows use the item_car_num layout: the text goes into ret_txcl and the click handler sits on
     * car_num_root.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_car_num),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: String) {
                var content = item
                // An empty item gets a fixed label whose parentheses stay empty, because they
                // embed that same empty item.
                if (StringUtils.isEmpty(item)) {
                    content = "未知人员姓名（$item）"
                }
                holder.setText(R.id.ret_txcl, content)

                holder.getView<View>(R.id.car_num_root).setOnClickListener {
                    EasyLog.DEFAULT.e("item click")
                    dismiss()
                }
            }

        }
    }

    var zqId = ""

    override fun getImplLayoutId(): Int {
        return R.layout._xpop_dj_zb_search_user
    }

    override fun initPopupContent() {
        super.initPopupContent()

        val window = dialog.window
        window?.setDimAmount(0.0f) //Dialog的背景变暗程度

        // The root view id comes from the com.talrovo.pnas R class, not this module's R.
        val root = findViewById<View>(com.talrovo.pnas.R.id.root)

        val viewBinding = XpopDjZbSearchUserBinding.bind(root)

        viewBinding.run {
            nameList.run {
                layoutManager = LinearLayoutManager(this@DjZbSearchUserPoputView.context)
                adapter = mAdapter

            }
        }
    }

    fun setData(data: List<String>) {
        mAdapter.run {
            // setList swaps the whole row set, so each call replaces the rows rather than
            // appending to them.
            setList(data)
        }
    }
}
