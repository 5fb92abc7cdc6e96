/*
 * Holds one attachment record as a data class, so equals, hashCode, toString and copy are built
 * from all its constructor fields.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only id is non-nullable; sxhbt, jqxxly, czlx, cznr and create_time are var and can change after
 * construction.
 */
data class Attachment(
        val id:String,
        val cf_zqxx_id:String?,
        var sxhbt:String?,
        var jqxxly:String?,
        var czlx:String?,
        var cznr:String?,
        val create_user:String?,
        var create_time:String?,
        val update_user:String?,
        val update_time:String?,
        val is_deleted:String?,
        val gis_x:String?,
        val gis_y:String?,
        val date:String?,
        val wslx:String?,
        val szdid:String?
)
