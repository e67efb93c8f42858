/*
 * Moves views by rewriting constraints. It copies the parent's current constraints into the given
 * set, connects each ConstraintData pair, and lets a ChangeBounds transition animate every child
 * from its old bounds to its new ones, using the duration, curve and delay from ParamsAnimation.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

import android.transition.ChangeBounds
import android.transition.TransitionManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

internal class TransitionAnimationChangeBounds : ITransitionAnimationChangeBounds {

    override fun runTransition(
        parent: ConstraintLayout,
        configAnimationConstraintSet: ConfigAnimationConstraintSet,
        paramsAnimation: ParamsAnimation
    ) {

        val constraintSet = configAnimationConstraintSet.constraintSet
        // Cloning overwrites whatever the set held, so callers may reuse one ConstraintSet across
        // calls.
        constraintSet.clone(parent)

        applyConstraints(
            constraintSet = constraintSet,
            constraintData = configAnimationConstraintSet.constraints
        )

        // Must come before applyTo, because the delayed transition records the current bounds
        // first; in the other order the views jump without animating.
        beginChangeBoundsTransition(parent, paramsAnimation)

        constraintSet.applyTo(parent)
    }

    private fun applyConstraints(
        constraintSet: ConstraintSet,
        constraintData: List<ConstraintData>
    ) {
        // An empty list connects nothing, so applyTo leaves the constraints as cloned.
        constraintData.forEach {
            constraintSet.connect(
                it.startID,
                it.startSide,
                it.endID,
                it.endSide,
                it.margin
            )
        }
    }

    private fun beginChangeBoundsTransition(
        parent: ConstraintLayout,
        paramsAnimation: ParamsAnimation
    ) {
        val transition = ChangeBounds().apply {
            setDuration(paramsAnimation.duration)
            setInterpolator(paramsAnimation.interpolator)
            setStartDelay(paramsAnimation.startDelay)
        }
        TransitionManager.beginDelayedTransition(parent, transition)
    }
}
