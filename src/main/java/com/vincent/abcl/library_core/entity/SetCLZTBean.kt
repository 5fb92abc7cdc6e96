/*
 * Carries one nullable field of unrestricted type inside a data class.
 */
package com.vincent.abcl.library_core.entity

data class SetCLZTBean(val upclxx:Any?)
