/*
 * Generic mutable result wrapper: isSuccess defaults to true, err defaults to null.
 */
package com.vincent.abcl.library_core.entity

data class NetResult<T>(var data: T?, var isSuccess: Boolean = true, var err: Exception? = null)
