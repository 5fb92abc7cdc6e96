package com.vincent.abcl.library_core.entity

/**
 * @Description OperatorModel
 */
data class Operator(val userName: String?, val userId: String)
