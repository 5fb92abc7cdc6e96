/*
 * Turns each CJXXData record into one list row with load-more support. convert fills the title,
 * address, description and time texts, then picks a status label from ajztmc or from a lookup of
 * the ajztbh code. It moves that label's left margin to match whether the reinforcement icon is
 * shown, and sets a type icon from ajlx. Last, it colors the label's stroke and text by the ajztbh
 * group. WarnDutyRecordFragment drives paging through this adapter's loadMoreModule.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.CJXXData

class CaseAdapter (layoutResId: Int) :
    BaseQuickAdapter<CJXXData, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * Called by BaseQuickAdapter for each bound position on a view holder that may have been
     * recycled. For the description, ajlxmc "X" with rybks 2 and rsmj 0 gives "发生X,被困人数2人",
     * because a zero count drops its clause.
     */
    override fun convert(helper: BaseViewHolder, item: CJXXData) {
        helper
            .setText(R.id.tv_title, "${StringUtils.getNoNullString(item.sfdz)}  ")
            .setText(com.galsafen.im_middleware.R.id.tv_address, if(item.bz.isNullOrEmpty()) "无定位数据" else item.bz)
            .setText(com.cn.talrovo.chinafree.wxz.R.id.tv_describe, "发生${item.ajlxmc}" + (if(item.rybks != 0)",被困人数${item.rybks}人" else "") + (if(item.rsmj != 0)",燃烧面积${item.rsmj}㎡" else ""))
            .setText(R.id.tv_type, item.bjsj)
        // The code lookup is used only when ajztmc is null; an empty ajztmc is shown as is.
        var ajztmc = item.ajztmc
        if(ajztmc == null) {
            ajztmc =
                Constant.getPoliceStateTextByCode(item.ajztbh)
        }
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_level, ajztmc)
        // zy is compared to true, so a null zy takes the same path as false.
        if (item.zy == true) {
            helper.setVisible(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)
            (helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams)?.also {
                it.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
            }.run {
                helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = this
            }

        } else {
            // setGone frees the icon's space, so the label moves in to a 10dip margin.
            helper.setGone(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)
            (helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams)?.also {
                it.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()
            }.run {
                helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = this
            }

        }
        helper.itemView.findViewById<ImageView>(com.cn.talrovo.chinafree.R.id.iv_ajlx).setImageResource(
            CommonUtils.getIconByAjlx(item.ajlx))
        // The label color follows the ajztbh group. A code that matches no branch leaves whatever
        // colors the recycled view already had.
        when (item.ajztbh) {
            Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                // For the return-team code, FunConfigConstant.SFJQGDWYCL chooses between the fixed
                // gray used for finished states and the theme main_color.
                if (FunConfigConstant.SFJQGDWYCL) {
                    // setStrokeColor returns the delegate, so setTextColor chains onto it.
                    // requestLayout then redraws the label.
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(
                        Color.parseColor(
                            "#C1C1C1")).setTextColor(
                        Color.parseColor(
                            "#C1C1C1"))
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
                } else {

                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).also {
                        it.delegate.setStrokeColor(
                            context.let { c -> ContextCompat.getColor(
                                c,
                                com.cn.talrovo.chinafree.R.color.main_color) }).setTextColor(
                            context.let { c -> ContextCompat.getColor(
                                c,
                                com.cn.talrovo.chinafree.R.color.main_color) })
                        it.requestLayout()
                    }
                }
            }
            // Closed, transition and other states share the fixed gray.
            Constant.LocationType.AJZT_CLOSE_CASE.flag,
            Constant.LocationType.AJZT_TRANSITION.flag,
            Constant.LocationType.AJZT_OTHER.flag -> {
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).also {
                    it.delegate.setStrokeColor(
                        Color.parseColor(
                            "#C1C1C1")).setTextColor(
                        Color.parseColor(
                            "#C1C1C1"))
                    it.requestLayout()
                }
            }
            // States from set-out through return use main_color, read from resources through
            // ContextCompat with the adapter's context.
            Constant.LocationType.AJZT_SET_OUT.flag,
            Constant.LocationType.AJZT_BE_PRESENT.flag,
            Constant.LocationType.AJZT_OPEN.flag,
            Constant.LocationType.AJZT_WATER_START.flag,
            Constant.LocationType.AJZT_CONTROL.flag,
            Constant.LocationType.AJZT_EXTINGUISH.flag,
            Constant.LocationType.AJZT_CLEAN_SITE.flag,
            Constant.LocationType.AJZT_RETURN.flag -> {
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).also {
                    it.delegate.setStrokeColor(
                        context.let { c -> ContextCompat.getColor(
                            c,
                            com.cn.talrovo.chinafree.R.color.main_color) }).setTextColor(
                        context.let { c -> ContextCompat.getColor(
                            c,
                            com.cn.talrovo.chinafree.R.color.main_color) })
                    it.requestLayout()
                }
            }
            // Received-alarm and release states use a fixed highlight color.
            Constant.LocationType.AJZT_RECEIVE_ALARM.flag,
            Constant.LocationType.AJZT_RELEASE.flag -> {
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).also {
                    it.delegate.setStrokeColor(
                        Color.parseColor(
                            "#FF7800")).setTextColor(
                        Color.parseColor(
                            "#FF7800"))
                    it.requestLayout()
                }
            }
        }
    }
}
