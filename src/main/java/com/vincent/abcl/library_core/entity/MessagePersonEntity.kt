/*
 * Holds two parallel groups of four nullable strings plus a mutable nullable chatType.
 */
package com.vincent.abcl.library_core.entity

data class MessagePersonEntity(
    val uid: String?,
    val uname: String?,
    val udept: String?,
    val ufjtp: String?,
    val fid: String?,
    val fname: String?,
    val fdept: String?,
    val ffjtp: String?,
    var chatType: Int?
)
