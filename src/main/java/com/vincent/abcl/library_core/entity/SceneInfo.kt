/*
 * Carries one record as string fields, nearly all nullable; fxmc, id, cf_zqxx_id and fkr are
 * non-null and must be supplied.
 */
package com.vincent.abcl.library_core.entity

/**
 * Seven var fields can be reassigned after construction; the rest are read-only.
 */
data class SceneInfo(
    val afdz: String?, var bdssrs: String?, var bdswrs: String?,
    var bkrs: String?, val cjsj: String?, var dcrs: String?,
    val fldjmc: String?, val fldj: String?, val fxmc: String,
    val fx: String?, val hcwd: String?, val id: String,
    val cf_zqxx_id:String,
    val qw: String?, var qzssrs: String?, var qzswrs: String?,
    var rsmj: String?, val tqdmmc: String?, val xdsd: String?,
    val ywqkdmmc: String?, val zhdjmc: String?, val xcms: String?,
    val ywqkdm: String?, val rslc: String?, val tqdm: String?,
    val zhyy: String?, val bhmj: String?, val ccss: String?,
    val xxly: String?, val fkr: String , val  fj_ids: String?
)
