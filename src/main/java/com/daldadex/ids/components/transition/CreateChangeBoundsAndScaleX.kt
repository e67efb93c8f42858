/*
 * Wraps a ConfigTransition and, on each getTransition call, builds a new ChangeBoundsAndScaleX
 * from its transition and scale data.
 */
package com.daldadex.ids.components.transition

import androidx.transition.Transition

class CreateChangeBoundsAndScaleX(
	private val transitionConfig: ConfigTransition
) : ICreateTransition {
	override fun getTransition(): Transition {
		val transitionData = transitionConfig.transitionData
		val scaleData = transitionConfig.scaleData
		return ChangeBoundsAndScaleX(
			transitionData, scaleData
		)
	}
}
