/*
 * An immutable key/value pair whose fields are named param_key and param_value.
 */
package com.vincent.abcl.library_core.entity

data class VersionData(val param_key: String, val param_value: String)
