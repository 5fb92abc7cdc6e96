/*
 * Turns a pick from the two-entry call list into a dial. Position 1 uses byhm and any other
 * position uses lxdh. A null or empty number shows a toast instead.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.net.Uri

import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.CJXXData

internal class CallOptionSelectListener(private val owner: CallOptionClickListener, private val item: CJXXData) :
    OnSelectListener {
    override fun onSelect(position: Int, text: String) {
        if (position == 1) {
            //拨打被困报警人电话
            if (item.byhm.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("此人无电话号码")
            } else {
                // A confirmation dialog comes first. Only on confirm does the lambda start
                // ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in
                // rather than placing the call.
                XPopup.Builder(owner.context)
                    .asConfirm("温馨提示", "您即将向被困报警人（${item.byhm}）拨打电话，如需录音请开启手机录音。"
                    ) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:${item.byhm}")
                        intent.data = data
                        owner.activity.startActivity(intent)
                    }
                    .show()
            }
        } else {
            //拨打报警人电话
            if (item.lxdh.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("此人无电话号码")
            } else {
                // Same confirm-then-dial flow as the byhm branch, using lxdh.
                XPopup.Builder(owner.context)
                    .asConfirm("温馨提示", "您即将向报警人（${item.lxdh}）拨打电话，如需录音请开启手机录音。"
                    ) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:${item.lxdh}")
                        intent.data = data
                        owner.activity.startActivity(intent)
                    }
                    .show()
            }
        }
    }
}
