/*
 * A key-value pair in which both strings are non-null.
 */
package com.vincent.abcl.library_core.entity

data class ParamsData(
    val param_value: String,
    val param_key: String
)
