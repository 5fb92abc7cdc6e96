/*
 * A stateless String-to-Unit function whose invoke ignores its argument entirely.
 */
package com.cn.talrovo.chinafree.ui.warn

//更新状态后的空回调
object CaseDetailsUpdateClZzZt : Function1<String, Unit> {
    override fun invoke(it: String) {

    }

}
