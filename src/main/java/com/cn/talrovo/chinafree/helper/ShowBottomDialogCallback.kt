package com.cn.talrovo.chinafree.helper

import com.vincent.abcl.library_core.entity.PersonnelBean
import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * The unit's people for HandleShareFileBottomDialog: each becomes a recipient, all checked, cached for the
 * dialog's next openings.
 */
internal class ShowBottomDialogCallback : ResultCallback<List<PersonnelBean>>() {
    override fun onSuccess(code: Int, data: List<PersonnelBean>?) {
        HandleShareFileBottomDialog.deptUsers.clear()
        data?.forEach {
            HandleShareFileBottomDialog.deptUsers.add(UserListEntity(it.xm, it.id, it.userid, it.dept_name, true))
        }
        HandleShareFileBottomDialog.userAdapter?.setNewData(HandleShareFileBottomDialog.deptUsers)
        if (HandleShareFileBottomDialog.deptUsers.isEmpty()) HandleShareFileBottomDialog.easyStatus?.empty()
        else HandleShareFileBottomDialog.easyStatus?.content()
    }

    override fun onFailed(code: Int, msg: String?) {
        HandleShareFileBottomDialog.easyStatus?.empty()
    }
}
