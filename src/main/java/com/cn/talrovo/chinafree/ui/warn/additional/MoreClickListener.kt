package com.cn.talrovo.chinafree.ui.warn.additional

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.cn.talrovo.chinafree.R

/**
 * The additional-info screen's "more" button: a menu of the report pages (menu_additional_more), each opening
 * its page through MoreMenuItemListener.
 */
class MoreClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        PopupMenu(activity, v).apply {
            menuInflater.inflate(R.menu.menu_additional_more, menu)
            setOnMenuItemClickListener(MoreMenuItemListener(this@MoreClickListener))
            show()
        }
    }
}
