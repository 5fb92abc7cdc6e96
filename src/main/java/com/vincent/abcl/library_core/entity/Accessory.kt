package com.vincent.abcl.library_core.entity

/** A file attached to a case. */
data class Accessory(val name: String?, val link: String?)
