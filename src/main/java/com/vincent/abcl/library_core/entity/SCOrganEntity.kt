/*
 * Plain data holder of six non-null, mutable string fields; equality compares all six.
 */
package com.vincent.abcl.library_core.entity

data class SCOrganEntity (
        var id:String,
        var parent_id:String,
        var dict_key:String,
        var parent_key: String,
        var dict_value: String,
        var code:String
)
