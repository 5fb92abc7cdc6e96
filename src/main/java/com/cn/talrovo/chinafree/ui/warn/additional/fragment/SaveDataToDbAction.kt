/*
 * Saves the fragment's form data as JSON in the local database, keyed by the summary id. A loading
 * indicator shows during the save, and a toast follows when it finishes.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import com.cn.talrovo.chinafree.db.DbHelper
import com.cn.talrovo.chinafree.db.table.PoliceSum
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SaveDataToDbAction(private val fragment: PoliceSummaryFragment) : () -> Unit {
    override fun invoke() {
        // Runs on the main thread so the loading and toast calls can touch the UI, while only the
        // database work moves to IO.
        GlobalScope.launch(Dispatchers.Main) {
            fragment.mLoading.show()
            val dataMap = fragment.getDataMapForSave()
            // Requires policeSummaryInfo and its id to be non-null.
            val zqid = fragment.policeSummaryInfo!!.id!!
            withContext(Dispatchers.IO) {
                val dao = DbHelper.getDataBase().policeSumDao()
                // If the dao is null, sums is null and a new record is created.
                val sums: List<PoliceSum>? = dao?.findPoliceSumByZqid(zqid)
                val json = Gson().toJson(dataMap)
                // Update the stored record for this id if one exists, otherwise create a new one
                val instance: PoliceSum = when {
                    sums != null && sums.isNotEmpty() -> {
                        sums[0].data = json
                        sums[0]
                    }
                    else -> PoliceSum(zqid, json)
                }
                DbHelper.getDataBase().policeSumDao()?.insertPoliceSums(instance)
            }
            fragment.mLoading.dismiss()
            EasyToast.DEFAULT.show("操作成功")
        }
    }
}
