/*
 * On success posts the type list, possibly null, to the view model's mCzznlxData and calls
 * requestEnd(); on failure shows the message or a fallback and calls requestEnd(-1).
 */
package com.cn.talrovo.chinafree.ui.tool.note

import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.CzznlxBean

import per.goweii.rxhttp.kt.request.ResultCallback

class CzznlxCallback(private val viewModel: NoteViewModel) : ResultCallback<List<CzznlxBean>>() {

    override fun onSuccess(code: Int, data: List<CzznlxBean>?) {
        viewModel.mCzznlxData.postValue(data)
        viewModel.requestEnd()
    }

    override fun onFailed(code: Int, msg: String?) {
        EasyToast.DEFAULT.show(msg ?: "获取处置指南类型失败")
        viewModel.requestEnd(-1)
    }

}
