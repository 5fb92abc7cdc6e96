/*
 * Mutable holder pairing a person's name and user id with a session string.
 */
package com.vincent.abcl.library_core.entity

data class PersonnelSession(
    var name:String,//姓名
    var userid:String,
    var session:String//会话session
)
