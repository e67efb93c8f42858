/*
 * Arguments for one ConstraintSet.connect call, with margin in pixels.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

internal data class ConstraintData(
    val startID: Int,
    val startSide: Int,
    val endID: Int,
    val endSide: Int,
    val margin: Int
)
