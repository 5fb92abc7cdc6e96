package com.vincent.abcl.library_core.entity

/** An uploaded file: its name and the address it is served from. */
data class UploadFileBean(val name: String?, val link: String?)
