/*
 * Binds each unit record to a list row that shows the name and distance, plus the address, contact
 * person, unit phone and plan count when present. Tapping a phone line opens a bottom popup that
 * shows the number, and the popup's click handler places the call through PhoneUtils with the
 * owning activity. The activity reference is kept for the adapter's lifetime so that each popup
 * can be built on it.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PhoneUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.BottomIosPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.entity.ZDDWBean

class ZDDWAutoYuAnAdapter : BaseQuickAdapter<ZDDWBean, BaseViewHolder> {
    /**
     * Host activity, used as the context for the call popup and for PhoneUtils.callPhone.
     */
    private val activity: ZDDWAutoYuAnActivity

    constructor(
        activity: ZDDWAutoYuAnActivity,
        layoutResId: Int
    ) : super(layoutResId, null) {
        this.activity = activity
    }


    /**
     * Each optional field is hidden with setGone when empty and explicitly made visible otherwise,
     * because recycled rows can still carry the visibility set for an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: ZDDWBean) {
        //单位名称
        helper.itemView.findViewById<TextView>(R.id.tv_dw_name).text = item.dwmc
        //单位地址
        if (item.dwdz.isNullOrEmpty()) {
            helper.setGone(R.id.tv_dw_address, true)
        } else {
            helper.setVisible(R.id.tv_dw_address, true)
            helper.setText(R.id.tv_dw_address, item.dwdz)
        }
        //距离
        helper.itemView.findViewById<TextView>(R.id.tv_distance).text = item.distance
        //负责人
        if (!item.aqzrr.isNullOrEmpty()) {
            // Shown only when aqzrr is non-empty; if aqzrrdh is missing, the row still shows, with
            // 无 in place of the number.
            helper.itemView.findViewById<TextView>(R.id.tv_fzr_phone).text =
                "负责人：${StringUtils.getNoNullString(item.aqzrr, "无")}  电话：${
                    StringUtils.getNoNullString(
                        item.aqzrrdh,
                        "无"
                    )
                }"
            helper.setVisible(com.cn.talrovo.chinafree.wxz.R.id.tv_fzr_phone, true)
        } else {
            helper.setGone(com.cn.talrovo.chinafree.wxz.R.id.tv_fzr_phone, true)
        }
        // This listener is set even when the contact row is hidden, and it checks aqzrrdh at tap
        // time. A non-empty number opens the call popup; otherwise a toast says the number cannot
        // be dialled.
        helper.itemView.findViewById<TextView>(R.id.tv_fzr_phone).setOnClickListener {
            item.aqzrrdh.let { it ->
                if (!it.isNullOrEmpty()) {
                    callPhone(it)
                } else {
                    EasyToast.DEFAULT.show("无电话号码，无法拨打")
                }
            }
        }
        //单位电话
        if (!item.dwdh.isNullOrEmpty()) {
            helper.itemView.findViewById<TextView>(R.id.tv_dw_phone).text = "单位电话：${item.dwdh}"
            helper.setVisible(com.cn.talrovo.chinafree.wxz.R.id.tv_dw_phone, true)
            helper.itemView.findViewById<TextView>(R.id.tv_dw_phone).setOnClickListener {
                // The non-null assertion relies on the isNullOrEmpty check that guards this
                // branch.
                callPhone(item.dwdh!!)
            }
        } else {
            helper.setGone(com.cn.talrovo.chinafree.wxz.R.id.tv_dw_phone, true)
        }

        //预案数量
        if (item.yacount != null) {
            helper.itemView.findViewById<TextView>(R.id.tv_yasl).text =
                "预案数量：${item.yacount ?: "无"}"
            helper.setVisible(com.cn.talrovo.chinafree.wxz.R.id.tv_yasl, true)
        } else {
            helper.setGone(com.cn.talrovo.chinafree.wxz.R.id.tv_yasl, true)
        }
    }

    /**
     * Builds a bottom popup that slides and fades in and shows the number through setInfo. It
     * dials only when the popup's click listener fires, so each call needs that extra tap.
     */
    private fun callPhone(phone: String) {
        val awn = XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom);

        awn.asCustom(BottomIosPopupView(activity)
            .also {
                it.setInfo(phone)
                it.clickListener = {
                    PhoneUtils.callPhone(activity, phone)
                }
            }).show()
    }
}
