package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.cn.talrovo.chinafree.db.DbHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.entity.PoliceSummaryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A summary not yet written (no 任务实施情况): the form shows the server's record with the local draft of the
 * incident (SaveDataToDbAction's) laid over it, when there is one.
 */
internal suspend fun PoliceSummaryFragment.ChangeDataFirstCoroutine(bean: PoliceSummaryInfo) {
    val draft = withContext(Dispatchers.IO) {
        try {
            DbHelper.getDataBase().policeSumDao()?.findPoliceSumByZqid(bean.id ?: "")?.firstOrNull()?.data
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("police summary draft not read: $e")
            null
        }
    }
    // The user may have left the page while the draft was read: its view is gone then.
    if (view == null) return
    if (draft == null) {
        setUiData(bean)
        return
    }
    val merged = Gson().toJsonTree(bean).asJsonObject
    Gson().fromJson(draft, JsonObject::class.java).entrySet().forEach { merged.add(it.key, it.value) }
    setUiData(Gson().fromJson(merged, PoliceSummaryInfo::class.java))
}

/** A summary already written on the server: the local drafts of the incident are dropped. */
internal suspend fun PoliceSummaryFragment.ChangeDataSecondCoroutine() {
    val zqid = policeSummaryInfo?.id ?: return
    withContext(Dispatchers.IO) {
        try {
            val dao = DbHelper.getDataBase().policeSumDao()
            dao?.findPoliceSumByZqid(zqid)?.let { dao.deletePoliceSums(*it.toTypedArray()) }
        } catch (e: Exception) {
            EasyLog.DEFAULT.e("police summary drafts not dropped: $e")
        }
    }
}
