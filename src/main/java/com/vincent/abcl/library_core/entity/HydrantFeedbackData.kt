/*
 * Holds seven string fields, of which only img and real_name may be null.
 */
package com.vincent.abcl.library_core.entity

data class HydrantFeedbackData(
    val create_time:String,
    val glid:String,
    val gltc:String,
    val id:String,
    val img:String?,
    val real_name:String?,
    val remark:String
)
