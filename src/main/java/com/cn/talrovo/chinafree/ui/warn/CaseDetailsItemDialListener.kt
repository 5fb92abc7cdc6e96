/*
 * When the call prompt is confirmed, this opens the dialer on the listener's activity. It uses
 * ACTION_DIAL with a tel: URI built from item.lxdh, which fills in the number but does not place
 * the call.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.net.Uri
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.CJXXData

class CaseDetailsItemDialListener(private val listener: CaseDetailsItemChildClickListener, private val item: CJXXData) : OnConfirmListener {

    override fun onConfirm() {
        val phone = Intent(Intent.ACTION_DIAL)
        val uri = Uri.parse("tel:${item.lxdh}")
        phone.data = uri
        listener.activity.startActivity(phone)
    }
}
