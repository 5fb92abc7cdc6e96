/*
 * Pairs a title and type with a read-only list of LayerAttributes.
 */
package com.vincent.abcl.library_core.entity

data class LayerDataAttributes(
    val title: String,
    val type: String,
    val attributes: List<LayerAttributes>
)
