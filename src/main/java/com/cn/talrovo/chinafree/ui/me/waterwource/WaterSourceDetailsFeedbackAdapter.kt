/*
 * Binds each maintenance-history row: the person's name, or 无 when null, the creation time and the
 * remark as text, plus an optional image loaded with Glide.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.HydrantFeedbackData

class WaterSourceDetailsFeedbackAdapter(layoutResId: Int) : BaseQuickAdapter<HydrantFeedbackData, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: HydrantFeedbackData) {
        helper.setText(R.id.tv_person,"维护人员:${item.real_name ?: "无"}").setText(R.id.tv_date,item.create_time)
        if (item.img != null) {
            // Recycled rows may have been set gone earlier, so visibility must be restored before
            // the image is loaded.
            helper.setVisible(R.id.iv_img, true)
            Glide.with(context).load(IMSConfig.resourceUrl + "/${item.img}")
                .into(helper.getView<ImageView>(R.id.iv_img))
        } else {
            // With no image path the view is removed from the layout instead of leaving an empty
            // slot.
            helper.setGone(R.id.iv_img, true)

        }
        helper.setText(R.id.tv_info,item.remark)
    }

}
