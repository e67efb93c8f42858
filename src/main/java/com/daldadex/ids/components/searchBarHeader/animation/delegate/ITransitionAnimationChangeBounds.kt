/*
 * Contract for changing constraints inside a ConstraintLayout with an animated transition, which
 * HeaderSearchBarAnimation receives by delegation.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

import androidx.constraintlayout.widget.ConstraintLayout

internal interface ITransitionAnimationChangeBounds {

    fun runTransition(
        parent: ConstraintLayout,
        configAnimationConstraintSet: ConfigAnimationConstraintSet,
        paramsAnimation: ParamsAnimation
    )
}
