/*
 * Opens a multi-image preview of a row's images. MediaUtils.showMultiImage receives the adapter's
 * context, the list of images, the row's iv_img ImageView taken from the view holder, and
 * ImagePreviewCallback.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.wxz.R

class CaseDetailsItemImageClickListener(private val adapter: CaseDetailsActivity.ItemAdapter,private val imgList: List<String>, private val baseViewHolder: BaseViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        MediaUtils.showMultiImage(
            adapter.context,
            imgList,
            baseViewHolder.getView<ImageView>(R.id.iv_img),
            ImagePreviewCallback
        )
    }

}
