/*
 * Runtime-retained annotation for fields, classes or files, carrying a span size (default 0) and
 * required type strings.
 */
package com.baozi.treerecyclerview.annotation

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TreeItemType(val spanSize: Int = 0, val type: Array<String>)
