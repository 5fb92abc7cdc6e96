package com.vincent.abcl.library_core.entity

/** The answer of an add: the id of the new record. */
data class AddEntity(val id: String?)
