/*
 * Binds one CJXXData record to a row of the paged case list and supports load-more through
 * LoadMoreModule. For each row, convert fills the title, address, time and state texts. It then
 * sets the state label's left margin according to zy, sets the type icon and the coloured
 * description, and finally picks the state label's stroke and text colour from ajztbh. The
 * reinforcement icon and the label margin are set in both of their branches, so a recycled row
 * never keeps the other state's layout.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.vincent.abcl.library_core.util.SpannableStringUtil

/**
 * The layout id is passed in, so this binding works for any row layout that holds these view ids.
 */
class WarnCommonAdapter(layoutResId: Int) : BaseQuickAdapter<CJXXData, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * Called for every row as it is bound, including recycled rows, so every value shown must be
     * set here.
     */
    override fun convert(helper: BaseViewHolder, item: CJXXData) {
        // The title gets two trailing spaces. The address line falls back to sfdz when bz is null
        // or empty, so such a record shows sfdz in both places.
        helper
                .setText(R.id.tv_title, StringUtils.getNoNullString(item.sfdz) + "  ")
                .setText(com.galsafen.im_middleware.R.id.tv_address, if (item.bz.isNullOrEmpty()) item.sfdz else item.bz)
                .setText(R.id.tv_type, item.bjsj)
        // The ajztmc name from the record wins. A name is derived from the code ajztbh only when
        // ajztmc is null, so an empty but non-null ajztmc is shown as empty.
        var socketAjztmc = item.ajztmc
        if(socketAjztmc==null){
            socketAjztmc = Constant.getPoliceStateTextByCode(item.ajztbh)
        }
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_level, socketAjztmc)

        // zy is nullable, so null counts as false. When the reinforcement icon is shown, the state
        // label is pushed 34dp right to clear it. Otherwise the icon is removed from layout and
        // the label sits 10dp in.
        if (item.zy == true) {
            helper.setVisible(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)

            var lp = helper.getView<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
            if (lp != null) {
                // dp becomes pixels at bind time and toInt truncates; for example, 34dp at density
                // 1.5 gives 51px.
                lp.leftMargin = EasyDimension.withDIP(34f).toPX().toInt()
            }
            // Reassigning layoutParams makes the view lay out again, so the new margin takes
            // effect.
            helper.getView<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = lp
        } else {
            helper.setGone(com.cn.talrovo.chinafree.R.id.iv_reinforcements, true)
            var lp = helper.getView<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams as? LinearLayout.LayoutParams
            if (lp != null) {
                lp.leftMargin = EasyDimension.withDIP(10f).toPX().toInt()

            }
            helper.getView<TextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).layoutParams = lp
        }


        helper.itemView.findViewById<ImageView>(com.cn.talrovo.chinafree.R.id.iv_ajlx).setImageResource(CommonUtils.getIconByAjlx(item.ajlx))
        // The JQLX entry for the type code, as a string key, is preferred. The record's own ajlxmc
        // is used only when that entry is null or empty.
        val ajlxmc = "${if (Constant.JQLX["${item.ajlx}"].isNullOrEmpty()) item.ajlxmc else Constant.JQLX["${item.ajlx}"]}"

        // Each suffix is added only for a non-null, non-zero value. For example, rybks 3 and rsmj
        // 0 add just the trapped-count clause, and with both null the description is only the type
        // name.
        val bkrs = StringBuilder().append(if (item.rybks == null || item.rybks == 0) "" else {
            ",被困人数${item.rybks}人"
        })
                .append(if (item.rsmj == null || item.rsmj == 0) "" else {
                    ",燃烧面积${item.rsmj}㎡"
                }).toString()
        // The type-name part is coloured with the type's colour from CommonUtils; the suffixes
        // keep the default text colour.
        val describe = SpannableStringUtil(context, "$ajlxmc$bkrs")
                .first(ajlxmc).textColor(CommonUtils.getColorByAjlx(item.ajlx))
        helper.setText(com.cn.talrovo.chinafree.wxz.R.id.tv_describe, describe)

        // Stroke and text colour are always changed together so the label's border matches its
        // text, and requestLayout follows each change.
        when (item.ajztbh) {

            Constant.LocationType.AJZT_RETURN_TEAM.flag -> {
                // For the returned-to-team state, the FunConfigConstant.SFJQGDWYCL flag decides
                // the colour. When the flag is set, the state takes the fixed colour used for
                // closed states; otherwise it takes main_color like the active states.
                if (FunConfigConstant.SFJQGDWYCL) {
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(Color.parseColor("#C1C1C1")).setTextColor(Color.parseColor("#C1C1C1"))
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
                } else {
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color)).setTextColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
                    helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
                }
            }
            Constant.LocationType.AJZT_CLOSE_CASE.flag, Constant.LocationType.AJZT_TRANSITION.flag, Constant.LocationType.AJZT_OTHER.flag -> {//已结案/转队/其他
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(Color.parseColor("#C1C1C1")).setTextColor(Color.parseColor("#C1C1C1"))
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
            }

            Constant.LocationType.AJZT_SET_OUT.flag, Constant.LocationType.AJZT_BE_PRESENT.flag,
            Constant.LocationType.AJZT_OPEN.flag, Constant.LocationType.AJZT_WATER_START.flag, Constant.LocationType.AJZT_CONTROL.flag, Constant.LocationType.AJZT_EXTINGUISH.flag,
            Constant.LocationType.AJZT_CLEAN_SITE.flag, Constant.LocationType.AJZT_RETURN.flag -> { //出动//已到场//开展行动//放水器启动//堵截围控//已扑灭//清理现场//返程
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color)).setTextColor(ContextCompat.getColor(context, com.cn.talrovo.chinafree.R.color.main_color))
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()

            }
            // These two states get a third fixed colour, which sets them apart from both the
            // active and the closed states.
            Constant.LocationType.AJZT_RECEIVE_ALARM.flag, Constant.LocationType.AJZT_RELEASE.flag -> { //已接警 //已解救
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).delegate.setStrokeColor(Color.parseColor("#FF7800")).setTextColor(Color.parseColor("#FF7800"))
                helper.getView<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_level).requestLayout()
            }
        }
    }

}
