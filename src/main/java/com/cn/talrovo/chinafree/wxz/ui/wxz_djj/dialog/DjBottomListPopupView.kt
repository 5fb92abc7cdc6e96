/*
 * A bottom sheet that lists the given strings under a title, with a cancel button. Tapping a row
 * reports its position through onClick and closes the sheet. open wraps this view in an XPopup
 * builder and shows it. The library then calls onCreate, which binds the layout, fills the lazily
 * created adapter and wires the title and cancel clicks.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cn.talrovo.chinafree.wxz.databinding.ItemDjBottomListBinding
import com.cn.talrovo.chinafree.wxz.databinding.XpopDjBottomListBinding
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.talrovo.pnas.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class DjBottomListPopupView(context: Context, val title: String, val data: Array<String>, val onClick: (Int) -> Unit) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int = com.cn.talrovo.chinafree.wxz.R.layout._xpop_dj_bottom_list

    override fun onCreate() {
        super.onCreate()
        XpopDjBottomListBinding.bind(findViewById(R.id.root)).apply {
            this.title.text = this@DjBottomListPopupView.title
            list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            list.adapter = mAdapter
            mAdapter.setList(data.asList())
            this.cancel.singleClick(300) {
                dismiss()
            }
            // onTitleClick is looked up on each tap, so it can be assigned at any time.
            this.title.setOnClickListener {
                onTitleClick?.invoke()
            }
            // isShowCancelView is read only here, so it must be set before the popup is created.
            cancel.setVisibility(isShowCancelView)
        }
    }

    var onTitleClick:(()->Unit)?=null
    var isShowCancelView:Boolean=true

    val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjBottomListBinding, String>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjBottomListBinding>, item: String) {
                holder.vb.text.apply {
                    text = item
                    singleClick(300) {
                        // The position passed is the row's index in data, because the list is
                        // filled once from it.
                        onClick(holder.adapterPosition)
                        dismiss()
                    }
                }
            }

        }
    }

    fun open() {
        XPopup.Builder(context).asCustom(this).show()
    }
}
