package com.cn.talrovo.chinafree.helper

/**
 * A person in a pick list (the duty screen's receivers, the share dialog's recipients): name, row id (the id
 * "add_new" marks the add button's row), the user's id, the department and whether the person is ticked.
 */
data class UserListEntity(
    var xm: String?,
    var id: String?,
    var userId: String?,
    var dept_name: String?,
    var isCheck: Boolean
)
