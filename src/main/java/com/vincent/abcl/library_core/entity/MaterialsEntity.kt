/*
 * Record with a fixed id; its other four strings are reassignable.
 */
package com.vincent.abcl.library_core.entity

data class MaterialsEntity(
    val id: String,
    var cljc: String,
    var cphm: String,
    var dept_name: String,
    var zrrxm: String
)
