/*
 * Observes a list of ExamineEntity and inspects only its first entry's lx and shzt. It returns
 * early for lx 2 with shzt 2, for lx 3 with any shzt other than 2, and for lx 2 with shzt 1 or 3.
 * Null or empty lists return at once.
 */
package com.cn.talrovo.chinafree.ui.warn

import androidx.lifecycle.Observer
import com.vincent.abcl.library_core.entity.ExamineEntity

object ExamineObserver : Observer<List<ExamineEntity>> {
    override fun onChanged(v: List<ExamineEntity>?) {
        if (null == v) {
            return
        }
        if (v.isEmpty()) {
            return
        }
        val examineEntity = v[0]
        if (examineEntity.lx != null && examineEntity.lx == 2 && examineEntity.shzt != null && examineEntity.shzt == 2) {
            return
        }

        if (examineEntity.lx != null && examineEntity.lx == 3 && (examineEntity.shzt == null || examineEntity.shzt != 2)) {
            return
        }

        if (examineEntity.lx != null && examineEntity.lx == 2 && examineEntity.shzt != null) {
            if (examineEntity.shzt!!.toInt() == 1 || examineEntity.shzt!!.toInt() == 3) {
                return
            }

        }
    }
}
