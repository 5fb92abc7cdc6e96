/*
 * Shared click listener object, set on the help text in VersionActivity.
 */
package com.cn.talrovo.chinafree.ui.me

import android.view.View

object HelpClickListener: View.OnClickListener {
    override fun onClick(v: View) {
    }
}
