/*
 * Shows a list of image paths as banner items, loading each with Glide from IMSConfig.resourceUrl
 * plus "/" and the path into iv_banner.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.galsafen.im_middleware.conn.IMSConfig

class WaterSourceDetailsBannerAdapter(layoutResId: Int) : BaseQuickAdapter<String,BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: String) {
        Glide.with(context).load(IMSConfig.resourceUrl + "/$item")
            .into(helper.getView<ImageView>(R.id.iv_banner))
    }
}
