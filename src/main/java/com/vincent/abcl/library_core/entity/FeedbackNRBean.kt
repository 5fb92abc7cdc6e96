/*
 * Immutable data holder of six string fields; link, wsnr and cznr may be null.
 */
package com.vincent.abcl.library_core.entity

data class FeedbackNRBean(
    val link: String?,
    val fjs: String,
    val lx: String,
    val cfZqxxId: String,
    val wsnr: String?,
    val cznr: String?
)
