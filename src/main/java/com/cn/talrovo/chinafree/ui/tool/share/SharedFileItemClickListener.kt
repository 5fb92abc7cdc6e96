package com.cn.talrovo.chinafree.ui.tool.share

import android.view.View
import android.widget.TextView
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.library_core.entity.UserEntity

/**
 * Opens a shared file. One shared under a password is opened by anyone but its owner only after the
 * password is given (activity.ensurePsw).
 */
internal class SharedFileItemClickListener(private val activity: SharedFileActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.data[position] as SharedFileBean
        val own = entity.userid == EasySharedPreferences.load(UserEntity::class.java).id
        if (entity.passWord.isEmpty() || own) {
            activity.previewFile(entity, view)
            return
        }
        activity.ensurePsw = XPopup.Builder(activity).asCustom(object : CenterPopupView(activity) {
            override fun getImplLayoutId(): Int = R.layout._xpopup_ensure_share_file_psw

            override fun initPopupContent() {
                super.initPopupContent()
                findViewById<TextView>(R.id.tvTitle).text = entity.filename
                findViewById<RadiusTextView>(R.id.rtvCancel).setOnClickListener { dismiss() }
                findViewById<RadiusTextView>(R.id.rtvEnsure).setOnClickListener {
                    if (findViewById<RadiusEditText>(R.id.retPsw).text.toString().trim() == entity.passWord) {
                        dismiss()
                        activity.previewFile(entity, view)
                    } else {
                        findViewById<TextView>(R.id.tvTips).text = "密码错误"
                    }
                }
            }
        }).show()
    }
}
