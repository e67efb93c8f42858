/*
 * Holds the label and the numeric value shown by one highlight.
 */
package com.daldadex.ids.components.highlight

data class HighlightConfig(
    val label: Label,
    val value: Double,
)
