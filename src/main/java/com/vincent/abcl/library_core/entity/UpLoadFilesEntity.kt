/*
 * Pairs two mutable names for one file, fileName and newFileName.
 */
package com.vincent.abcl.library_core.entity

data class UpLoadFilesEntity(
    var fileName:String,
    var newFileName:String
)
