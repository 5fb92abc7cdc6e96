/*
 * Holds LiveData for the duty table, the operator choices per position, the submit result and
 * per-row limits. Grid coordinates are mapped to data here: x indexes a position in positionList
 * and y a row in tableData or mLimitData. submit turns a cell edit into a parameter map for
 * updateDutyOperator. The readers use !! and need the LiveData already filled.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.BaseViewModel
import com.vincent.abcl.library_core.entity.Duty
import com.vincent.abcl.library_core.entity.Operator
import com.vincent.abcl.library_core.entity.VMResponse
import com.vincent.abcl.library_core.entity.Worker

class SchedulingViewModel : BaseViewModel() {

    val mDutyData = MutableLiveData<VMResponse<Duty>>()

    val mDutyEditData = MutableLiveData<VMResponse<Map<String, List<Operator>>>>()

    val mSubmitData = MutableLiveData<VMResponse<Boolean>>()

    /**
     * One map per row y, keyed by position id, giving that cell's limit.
     */
    val mLimitData = MutableLiveData<List<HashMap<String, Int>>>()

    fun queryDuty(date: String) {

    }

    fun getDutyOperator(date: String) {

    }

    fun schedulingDutyOperator(date: String, isSmart: Boolean = false) {

    }

    private fun updateDutyOperator(item: HashMap<String, Any>) {
    }

    /**
     * Resolves index to a position id, then returns a new mutable copy of that position's operator
     * list; any missing value is rethrown as IllegalStateException.
     */
    fun getOperators(index: Int): MutableList<Operator> {
        try {
            val mListData = mDutyEditData.value!!.data!!
            val operatorList = mDutyData.value!!.data!!
            val key = operatorList.positionList[index].id
            return mListData[key]!!.toMutableList()
        } catch (e: Exception) {
            throw IllegalStateException("".toString())
        }
    }

    /**
     * Example: x=0, y=2 reads mLimitData[2][positionList[0].id]; a missing entry throws.
     */
    fun getLimit(x: Int, y: Int): Int {
        return mLimitData.value!![y][mDutyData.value!!.data!!.positionList[x].id]!!
    }

    /**
     * The last element of index is a marker. With "删除", child -1 sends an empty array; otherwise
     * the cell's worker ids minus those in index are sent, e.g. workers a,b,c with index [b,"删除"]
     * gives [a,c]. Any other case removes "修改" and sends index.
     */
    fun submit(x: Int, y: Int, index: MutableList<String>, child: Int = -1) {
        val params = HashMap<String, Any>()
        params["ondutyDate"] = mDutyData.value!!.data!!.tableData!![y]["date"].toString()
        params["positionOndutyId"] = mDutyData.value!!.data!!.positionList[x].id
        index.run {
            if ("删除" == last()) {
                remove("删除")
                params["positionUserIds"] = if (child == -1) arrayOf<String>() else {
                    // The JSON round trip turns the untyped cell value into a typed List<Worker>.
                    val persons = Gson().fromJson<List<Worker>>(
                        Gson().toJson(
                            mDutyData.value!!.data!!.tableData!![y][params["positionOndutyId"] as String]
                        ),
                        object : TypeToken<List<Worker>>() {}.type
                    )
                    persons.map { it.id }.toMutableList().apply { removeAll(index) }

                }
            } else {
                remove("修改")
                params["positionUserIds"] = index
            }
        }
        updateDutyOperator(params)
    }
}
