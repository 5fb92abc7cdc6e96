/*
 * Supplies a new FileAdapter bound to item_file_layout on each call.
 */
package com.cn.talrovo.chinafree.ui.me

import com.cn.talrovo.chinafree.R

object FileAdapterFactory : () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter(R.layout.item_file_layout)
    }
}
