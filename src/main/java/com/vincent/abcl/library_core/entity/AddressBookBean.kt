package com.vincent.abcl.library_core.entity

/** A person of the address book. */
data class AddressBookBean(val xm: String?, val deptName: String?, val dept_type_name: String?)
