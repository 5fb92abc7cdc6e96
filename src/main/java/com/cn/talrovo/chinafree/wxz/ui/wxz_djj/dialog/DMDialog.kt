/*
 * Shows a centered, wrap-width dialog saying that name started a roll call. Confirming sends a
 * system message through MessageApi with command PmqEnum.WXXFZ_REDMXX and the current user's
 * department id and name, then closes the dialog. name and id must be set before the view is
 * created, otherwise the dialog dismisses itself.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogDmBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.im.MessageApi
import com.cn.talrovo.chinafree.wxz.im.PmqEnum
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity

class DMDialog(context: Context) : BaseVBDialog<DialogDmBinding>(context) {
    var name: String? = null
    var id: String? = null

    init {
        setGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated() {
        if (name.isNullOrBlank() || id.isNullOrBlank()) {
            dismiss()
            return
        }
        mViewBinding.content.text = "${name}发起了点名"

        // The message carries dept_id and dept_name as sendUserId and sendUserName. id is only
        // checked for blankness and is not sent.
        mViewBinding.sure.singleClick(300) {
            val reg = hashMapOf<String, Any?>(
                "sendUserId" to getUserEntity().dept_id,
                "sendUserName" to getUserEntity().dept_name,
            )
            MessageApi.sendSystemMessage(
                hashMapOf(
                    "cmd" to PmqEnum.WXXFZ_REDMXX,
                    "msg" to reg
                )
            )
            dismiss()
        }
    }

    /**
     * Loads the stored UserEntity again on each call, so the click handler reads it twice.
     */
    fun getUserEntity(): UserEntity {
        return EasySharedPreferences.load(UserEntity::class.java)
    }
}
