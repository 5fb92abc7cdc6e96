package com.cn.talrovo.chinafree.helper

import java.io.File

/**
 * A file picked for sharing in HandleShareFileBottomDialog; the entry with isAdd true (and no file) is the
 * list's "add" placeholder.
 */
data class FileEntity(var file: File?, var isAdd: Boolean)
