package com.daldadex.ids.components.transition

import com.daldadex.ids.components.animation.ConfigScaleData

/**
 * Interface representing the configuration for transitions.
 *
 * @property transitionData The configuration data for transitions.
 */
interface ConfigTransition {
	val transitionData: ConfigTransitionData
		get() = ConfigTransitionData()

	val scaleData: ConfigScaleData

}
