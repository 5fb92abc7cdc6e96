/*
 * Immutable record where only id is non-null; the other ten fields may be null, and ser_number is
 * the only integer.
 */
package com.vincent.abcl.library_core.entity

data class CorpsAddressBookBean(
    val id: String,
    val self_jg_bh: String?,
    val jgmc: String?,
    val tele_phone: String?,
    val mobile_phone: String?,
    val job_name:String?,
    val office_phone:String?,
    val v_number:String?,
    val organ_name:String?,
    val login_account:String?,
    val ser_number: Int?
)
