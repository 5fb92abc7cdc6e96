/*
 * Asks the user to approve or reject a water source and sends the chosen status, together with the
 * entity id, through the view model. Only that call's callback updates the entity and the submit
 * button to match. Cancel just closes the dialog, while each of the other two buttons dismisses it
 * before the request is sent.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View
import com.aries.ui.view.radius.RadiusTextView
import com.aries.ui.widget.alert.UIAlertView
import com.cn.talrovo.chinafree.R

internal class AuditClickListener(private val activity: BaseWaterSourceDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        UIAlertView(activity)
            .setTitle("温馨提醒")
            .setMessage("是否通过该水源审核？")
            .setNegativeButtonTextColor(activity.resources.getColor(R.color.text_aaa))
            .setNegativeButton(
                "取消"
            ) { dialog, which -> dialog.dismiss() }
            .setNeutralButtonTextColor(activity.resources.getColor(R.color.colorCancel))
            .setNeutralButton(
                "拒绝"
            ) { dialog, which ->
                dialog.dismiss()
                // Reject sends shzt 2. On success, the entity's shzt and its label are set to
                // match, and the submit button text takes the cancel colour.
                val params = HashMap<String, Any>()
                params["id"] = activity.entity.id
                params["shzt"] = 2
                activity.mViewModel.saveCollectionInfoForSh(params) {
                    activity.entity.shzt = 2
                    activity.entity.shztmc = "未通过"
                    activity.findViewById<RadiusTextView>(R.id.submit).text = activity.entity.shztmc
                    activity.findViewById<RadiusTextView>(R.id.submit).delegate.setTextColor(activity.resources.getColor(R.color.colorCancel))
                    activity.findViewById<RadiusTextView>(R.id.submit).isEnabled = true
                }
            }
            .setPositiveButtonTextColor(activity.resources.getColor(R.color.color_wsy_text))
            .setPositiveButton(
                "同意"
            ) { dialog, which ->
                dialog.dismiss()
                // Approve sends shzt 1. Its success block mirrors the reject one but uses the
                // label "已审核" and the approve colour.
                val params = HashMap<String, Any>()
                params["id"] = activity.entity.id
                params["shzt"] = 1
                activity.mViewModel.saveCollectionInfoForSh(params) {
                    activity.entity.shzt = 1
                    activity.entity.shztmc = "已审核"
                    activity.findViewById<RadiusTextView>(R.id.submit).text = activity.entity.shztmc
                    activity.findViewById<RadiusTextView>(R.id.submit).delegate.setTextColor(activity.resources.getColor(R.color.color_wsy_text))
                    activity.findViewById<RadiusTextView>(R.id.submit).isEnabled = true
                }
            }.show()
    }
}
