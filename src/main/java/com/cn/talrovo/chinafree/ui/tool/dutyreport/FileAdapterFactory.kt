/*
 * Singleton factory where each invoke call builds a new FileAdapter bound to item_file_layout.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.cn.talrovo.chinafree.R

object FileAdapterFactory: Function0<FileAdapter> {
    override fun invoke(): FileAdapter {
        return FileAdapter(R.layout.item_file_layout)
    }
}
