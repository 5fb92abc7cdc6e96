/*
 * Base for entities that report CAR, DRUG or PERSON through type.
 */
package com.vincent.abcl.library_core.entity

abstract class ProviderMultiEntity {
    companion object {
        const val CAR = 0
        const val DRUG = 1
        const val PERSON = 2
    }

    abstract val type: Int
}
