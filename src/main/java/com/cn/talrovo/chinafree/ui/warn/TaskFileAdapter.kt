/*
 * Binds each SharedFileBean to a grid cell. Images and videos load their thumbnail from
 * resourceUrl/fileid with Glide, falling back to send_error_press on failure, and other files get
 * a static icon chosen by extension.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.SharedFileBean

class  TaskFileAdapter(layoutResId: Int) : BaseQuickAdapter<SharedFileBean, BaseViewHolder>(layoutResId) {



    override fun convert(helper: BaseViewHolder, item: SharedFileBean) {
        val type = item.type
        // Hides the type badge first because view holders are reused; only the VIDEO branch shows
        // it again.
        helper.setGone(R.id.iv_item_form_file_type, true)
        if (type === FileType.IMG) {
            Glide.with(context).load(IMSConfig.resourceUrl + "/" + item.fileid)
                .error(R.drawable.send_error_press).into(helper.getView<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon))
        } else if (type === FileType.VIDEO) {
            helper.setVisible(R.id.iv_item_form_file_type, true)
            Glide.with(context).load(IMSConfig.resourceUrl + "/" + item.fileid)
                .error(R.drawable.send_error_press).into(helper.getView<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon))
        } else {
            // Takes the text after the last "." in upper case, so "plan.docx" gives "DOCX" and
            // ic_word. A name without "." uses the whole name, and unmatched suffixes keep
            // ic_file.
            val suffixName =
                item.filename.substring(item.filename.lastIndexOf(".") + 1).uppercase()
            var imgId = R.drawable.ic_file
            when (suffixName) {
                "DOC" -> imgId = R.drawable.ic_word
                "PDF" -> imgId = R.drawable.ic_pdf
                "PPT" -> imgId = R.drawable.ic_ppt
                "XLS" -> imgId = R.drawable.ic_excel
                "DOCX" -> imgId = R.drawable.ic_word
                "XLSX" -> imgId = R.drawable.ic_excel
            }
            Glide.with(context).load(imgId).into(helper.getView<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon))
        }
    }
}
