/*
 * Turns a duty-person list response into UI state: a non-empty list goes to viewModel.personList,
 * and anything else shows a toast.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.DutyPersonBean

import per.goweii.rxhttp.kt.request.ResultCallback

class DutyPersonListCallback(private val viewModel: DutyViewModel) : ResultCallback<List<DutyPersonBean>>() {
    override fun onFailed(code: Int, msg: String?) {
        EasyToast.DEFAULT.show(msg ?: "当前无数据")
    }

    override fun onSuccess(code: Int, data: List<DutyPersonBean>?) {
        // The test is true both for null (null != false) and for an empty list.
        if (data?.isEmpty() != false) {
            EasyToast.DEFAULT.show("当前无数据")
        } else {
            viewModel.personList.postValue(data)
        }
        viewModel.requestEnd()
    }

}
