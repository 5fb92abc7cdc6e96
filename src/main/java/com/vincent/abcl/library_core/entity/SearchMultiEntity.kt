package com.vincent.abcl.library_core.entity

/** A row of the knowledge-base search list; type picks the row's provider (0 is a group title). */
abstract class SearchMultiEntity {
    abstract val type: Int
}
