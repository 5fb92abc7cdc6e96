/*
 * Immutable entry of three non-null strings: dict_key, dict_value and code.
 */
package com.vincent.abcl.library_core.entity

data class SystemDict (
    val dict_key : String,
    val dict_value : String,
    val code : String
)
