/*
 * Pairs a ConstraintSet with the connections to apply before a transition.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

import androidx.constraintlayout.widget.ConstraintSet

internal data class ConfigAnimationConstraintSet(
    val constraintSet: ConstraintSet,
    val constraints: List<ConstraintData>
)
