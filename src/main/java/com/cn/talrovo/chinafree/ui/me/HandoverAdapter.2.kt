package com.cn.talrovo.chinafree.ui.me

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
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_BE_PRESENT
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_CLEAN_SITE
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_CLOSE_CASE
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_CONTROL
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_EXTINGUISH
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_OPEN
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_OTHER
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_RECEIVE_ALARM
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_RELEASE
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_RETURN
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_RETURN_TEAM
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_SET_OUT
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_TRANSITION
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType.AJZT_WATER_START
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.CJXXData

class HandoverAdapter(layoutResId: Int) :
    BaseQuickAdapter<CJXXData, BaseViewHolder>(layoutResId), LoadMoreModule {
    protected override fun convert(helper: BaseViewHolder, item: CJXXData) {
        helper.setText(R.id.tv_title, StringUtils.getNoNullString(item.sfdz) + "  ")
            .setText(
                com.galsafen.im_middleware.R.id.tv_address,
                if (item.bz?.isNotEmpty() == true) item.bz else "无定位数据"
            )
            .setText(
                com.cn.talrovo.chinafree.wxz.R.id.tv_describe,
                "发生" + item.ajlxmc + (if (item.rybks != null && item.rybks != 0) ",被困人数" + item.rybks + "人" else "") + if (item.rsmj != null && item.rsmj != 0) ",燃烧面积" + item.rsmj + "㎡" else ""
            )
            .setText(R.id.tv_type, item.bjsj)
        // The server-provided status name wins; only when it is null is the text looked up from
        // the status code.
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_level, item.ajztmc ?: Constant.getPoliceStateTextByCode(item.ajztbh))
        // Views are recycled, so both branches set the reinforcement icon and the status margin to
        // avoid carrying the previous row's state.
        if (item.zy == true) {
            helper.setVisible(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)
            // The margin is changed only when the parent is a LinearLayout; otherwise the cast
            // yields null and the params are reassigned as null.
            val layoutParams = helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                // With the reinforcement icon visible the status label is pushed further right
                // (34dp instead of 10dp) to leave room for it.
                layoutParams.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
            }
            helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = layoutParams
        } else {
            helper.setGone(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)
            //改变边距
            val layoutParams = helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()
            }
            helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = layoutParams
        }
        var mView = helper.itemView
        val mIv_ajlx =
            mView.findViewById<ImageView>(com.cn.talrovo.chinafree.R.id.iv_ajlx) as ImageView
        // The case-type icon is chosen from ajlx on every bind, as rows are reused.
        mIv_ajlx.setImageResource(CommonUtils.getIconByAjlx(item.ajlx))

        // Status colouring: returned-to-team is grey or main colour depending on SFJQGDWYCL;
        // closed, transition and other are grey; in-progress states use the main colour; receiving
        // and release use orange.
        if (item.ajztbh == AJZT_RETURN_TEAM.flag) {
            if (FunConfigConstant.SFJQGDWYCL) {
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).getDelegate()
                    .setStrokeColor(Color.parseColor("#C1C1C1"))
                    .setTextColor(Color.parseColor("#C1C1C1"))
                // requestLayout follows each delegate change so the new stroke and text colours
                // are redrawn.
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
            } else {
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).getDelegate()
                    .setStrokeColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
                    .setTextColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
            }
        } else if (item.ajztbh == AJZT_CLOSE_CASE.flag || item.ajztbh == AJZT_TRANSITION.flag || item.ajztbh == AJZT_OTHER.flag) {
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).getDelegate()
                .setStrokeColor(Color.parseColor("#C1C1C1"))
                .setTextColor(Color.parseColor("#C1C1C1"))
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
        } else if (item.ajztbh == AJZT_SET_OUT.flag || item.ajztbh == AJZT_BE_PRESENT.flag || item.ajztbh == AJZT_OPEN.flag || item.ajztbh == AJZT_WATER_START.flag || item.ajztbh == AJZT_CONTROL.flag || item.ajztbh == AJZT_EXTINGUISH.flag || item.ajztbh == AJZT_CLEAN_SITE.flag || item.ajztbh == AJZT_RETURN.flag) {
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).getDelegate()
                .setStrokeColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
                .setTextColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
        } else if (item.ajztbh == AJZT_RECEIVE_ALARM.flag || item.ajztbh == AJZT_RELEASE.flag) {
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).getDelegate()
                .setStrokeColor(Color.parseColor("#FF7800")).setTextColor(Color.parseColor("#FF7800"))
            helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
        }
    }
}
