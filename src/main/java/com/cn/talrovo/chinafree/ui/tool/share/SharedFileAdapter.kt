/*
 * Binds each SharedFileBean to a list row. It picks an icon from the file name's extension, or
 * loads the file itself from the resource server when the extension is not one of the listed
 * office or PDF types. It also fills in the name, the allowed viewers, the time and the sharer.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import android.text.Html
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.SharedFileBean

class SharedFileAdapter(layoutResId: Int) :
    BaseQuickAdapter<SharedFileBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SharedFileBean) {
        var code = 0
        // The extension is the text after the last dot, uppercased, so "Plan.docx" gives "DOCX"
        // and the Word icon. A name with no dot is compared whole.
        when (item.filename.substring(item.filename.lastIndexOf(".") + 1).toUpperCase()) {
            "PDF" -> {
                code = R.drawable.ic_pdf
            }
            "DOC" -> {
                code = R.drawable.ic_word
            }
            "DOCX" -> {
                code = R.drawable.ic_word
            }
            "PPT" -> {
                code = R.drawable.ic_ppt
            }
            "XLS" -> {
                code = R.drawable.ic_excel
            }
            "XLSX" -> {
                code = R.drawable.ic_excel
            }
        }
        // code stays 0 for any unmatched extension. In that case the stored file at resourceUrl
        // plus the file id is loaded into the icon instead.
        if (code != 0) {
            code.let {
                Glide.with(context).load(code)
                    .into(helper.getView<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon))
            }
        } else {
            Glide.with(context).load(IMSConfig.resourceUrl + "/" + item.fileid)
                .into(helper.getView<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon))
        }

        // The viewer and sharer names are wrapped in HTML font tags so they show in their own
        // colours.
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tvFileName, item.filename)
            .setText(
                R.id.tvShareTo,
                Html.fromHtml("可查看人员:<font color='#D04626'>" + item.authusers + "</font>")
            )
            .setText(R.id.tvShareTime, item.uploadtime)
            .setText(
                R.id.tvShareFrom,
                Html.fromHtml("分享自:<font color='#4A74C0'>" + item.createuser + "</font>")
            )
    }

}
