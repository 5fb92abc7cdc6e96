/*
 * Binds each JjbInfo row of the handover list: a title, a text block whose receiver names come
 * from the jiebrxm JSON array, and a three-column grid of attachments built from the fj JSON
 * array. Tapping an image attachment opens a preview, and tapping a video opens a fullscreen
 * player. The confirm button shows only when zt is 1 and jiebr contains the current user's id. Its
 * click goes through ConfirmClickListener to ConfirmShiftAction, which uses the owning fragment's
 * view model and refresh.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.JjbInfo
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import org.json.JSONArray
import org.json.JSONObject

class HandoverAdapter(
    internal val fragment: HandoverFragment,
    private val layoutResId: Int
) : BaseQuickAdapter<JjbInfo, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: JjbInfo) {
        helper.setText(
            R.id.tv_title,
            "交班日期：${item.zbrq}（${item.ztmc}）"
        )
        // Each element is prefixed with a comma and the first comma is removed afterwards, so
        // ["A","B"] becomes "A,B".
        val sb = StringBuffer()
        try {
            val jsonArray = JSONArray(item.jiebrxm)
            for (k in 0 until jsonArray.length()) {
                sb.append(",").append(jsonArray.get(k).toString())
            }
            // With an empty array there is no first character and deleteCharAt throws. That error,
            // like a jiebrxm that is not JSON, ends in the empty catch and leaves the receiver
            // text blank.
            sb.deleteCharAt(0)
        } catch (e: Exception) {
        }
        helper.setText(
            R.id.tv_content,
            "所属机构：${item.zbxfjgmc}\n交班人：${item.jbr}\n接班人：${sb.toString()}\n工作内容：${item.gznr}"
        )
        // A missing or malformed fj falls back to an empty array, so the row has no attachments.
        val fjxx = try {
            JSONArray(item.fj)
        } catch (e: Exception) {
            JSONArray()
        }
        // A fresh FileShowAdapter is created on every bind, so a recycled row never keeps the
        // files of the row it showed before.
        val fileAdapter = FileShowAdapter(null)
        helper.getView<RecyclerView>(com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files).let {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = fileAdapter
            fileAdapter.notifyDataSetChanged()
            fileAdapter.setOnItemClickListener { a, _, pos ->
                val bote = a.getItem(pos) as FileBean
                // Type 0 marks an image and any other type is played as video, matching the flags
                // set when the list is built below.
                if (bote.type == 0) {
                    FileUtils.singleImagePreView(bote.url, context)
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        context,
                        JCVideoPlayerStandard::class.java,
                        bote.url, ""
                    )
                }
            }
        }
        val list = mutableListOf<FileBean>()
        for (i in 0 until fjxx.length()) {
            if (fjxx[i].toString().isNotEmpty()) {
                // The links path is appended to IMSConfig.resourceUrl after a slash.
                // StringUtils.isVodieUrl, run on the raw path, picks type 1 (video) or type 0
                // (image).
                val filePath: String = (fjxx[i] as JSONObject).optString("links")
                val url = IMSConfig.resourceUrl + "/" + filePath
                list.add(FileBean(null, url, if (StringUtils.isVodieUrl(filePath)) 1 else 0))
            }
        }
        fileAdapter.addData(list)
        // The whole attachment block is hidden when no entry was added.
        helper.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_file_item, list.size == 0)
        val rtvConfirm = helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.rtv_confirm)
        // zt is parsed as a number, so "1" and "1.0" both show the button. A null zt yields null,
        // which is not equal to 1F, so the button is hidden.
        if (item.zt?.toFloat() == 1F) rtvConfirm.visibility = View.VISIBLE else rtvConfirm.visibility = View.GONE
        // This second check hides the button even when zt is 1, unless the jiebr text contains the
        // current user's id as a substring.
        if (!item.jiebr!!.contains(fragment.viewModel.userEntity.id))
            rtvConfirm.visibility = View.GONE
        rtvConfirm.setOnClickListener(ConfirmClickListener(this, item))
        // The tv_cjsj label opens HandoverPoliceIncidentActivity for the row's whole zbrq day,
        // from 00:00:00 to 23:59:59.
        helper.itemView.findViewById<TextView>(com.cn.talrovo.chinafree.R.id.tv_cjsj).setOnClickListener {
            fragment.startActivity(
                Intent(fragment.requireContext(), HandoverPoliceIncidentActivity::class.java)
                    .putExtra(
                        "startDate",
                        "${item.zbrq} 00:00:00"
                    )
                    .putExtra(
                        "endDate",
                        "${item.zbrq} 23:59:59"
                    )
            )
        }
    }
}

/**
 * 确认交接班
 */
internal class ConfirmClickListener(
    private val adapter: HandoverAdapter,
    private val item: JjbInfo
) : View.OnClickListener {
    /**
     * The confirm request is sent as soon as the button is tapped, with no prompt in between.
     */
    override fun onClick(v: View?) {
        ConfirmShiftAction(item, adapter.fragment).invoke()
    }
}
