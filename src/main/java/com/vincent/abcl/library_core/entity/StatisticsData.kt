/*
 * Holds five integer counts for one department, identified by deptId and deptName.
 */
package com.vincent.abcl.library_core.entity

data class StatisticsData (
    val arrive : Int,
    val back : Int,
    val deptId : String,
    val deptName : String,
    val out : Int,
    val warn : Int,
    val water : Int

)
