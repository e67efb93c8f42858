/*
 * Builds a view's transition: the position picks the config, the factory wraps it, and the
 * resulting transition targets the receiver view.
 */
package com.daldadex.ids.components.transition

import android.view.View
import androidx.transition.Transition

object CreateTransition {
	fun View.createTransition(actionType: TransitionType, transitionPosition: TransitionElementByType): Transition {
		return run {
			// Both action types produce the same transition here, so only the position changes the
			// outcome.
			when (actionType) {
				is TransitionType.Expand -> CreateTransitionFactory.create<CreateChangeBoundsAndScaleX, ConfigTransition>(
					transitionConfig = CreateConfigTransitionFactory.createConfigTransition(transitionPosition)
				)

				is TransitionType.Collapse -> CreateTransitionFactory.create<CreateChangeBoundsAndScaleX, ConfigTransition>(
					transitionConfig = CreateConfigTransitionFactory.createConfigTransition(transitionPosition)
				)
			}.getTransition().addTarget(this)
		}
	}
}
