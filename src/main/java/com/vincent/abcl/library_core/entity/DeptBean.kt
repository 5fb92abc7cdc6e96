/*
 * Recursive tree node holding DeptBean children; only childrenPerson can be reassigned after
 * construction.
 */
package com.vincent.abcl.library_core.entity

class DeptBean(
    val children: MutableList<DeptBean>?,
    val childrenSize: Int,
    val id: String,
    val parentId: String,
    val dept_name : String,
    var childrenPerson : MutableList<PersonnelBean>?
)
