package com.cn.talrovo.chinafree.event

/**
 * Members were added to a group chat; [data] is the server's answer.
 */
data class AddMemberEvent(val data: Any)
