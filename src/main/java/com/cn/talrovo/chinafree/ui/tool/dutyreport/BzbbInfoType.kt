/*
 * Subclasses TypeToken so BzbbInfo's type survives erasure and Gson can use it at runtime.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.entity.BzbbInfo

class BzbbInfoType : TypeToken<BzbbInfo>() {
}
