/*
 * Opens the phone dialer with the chosen expert's number when a confirm popup is confirmed;
 * ACTION_DIAL fills in the number without placing the call.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.content.Intent
import android.net.Uri

import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.entity.ExpertBean

class ConvertConfirmListener(private val click: ConvertClickListener) : OnConfirmListener {
    override fun onConfirm() {
        // click.data must be an ExpertBean, or this cast throws a ClassCastException.
        val intent =
            Intent(Intent.ACTION_DIAL)
                .setData(Uri.parse("tel:${(click.data as ExpertBean).phone}"))
        click.provider.context.startActivity(intent)
    }
}
