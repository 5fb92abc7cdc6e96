/*
 * Holds fifteen read-only values, with equals, hashCode, toString and copy generated from all of
 * them.
 */
package com.vincent.abcl.library_core.entity

/**
 * Seven fields take any non-null type; only zzbLsId may be null.
 */
data class Cjxx(val bz:String,
                val cfZqxxId:String,
                val cssj:Any,
                val czzt:String,
                val dcsj:Any,
                val ddsj:Any,
                val ddyid:String,
                val ddyxm:String,
                val deptId:String,
                val fdsj:Any,
                val fksj:Any,
                val id:String,
                val jssj:Any,
                val tssj:Any,
                val zzbLsId:String?)
