package com.daldadex.ids.components.transition.manager.type.expand

import com.daldadex.ids.components.animation.ConfigScaleData
import com.daldadex.ids.components.transition.ConfigTransition
import com.daldadex.ids.components.transition.ConfigTransitionData

// Expanding the banner group: each banner grows back to full width; the ones after the first
// follow one after another.

private const val EXPAND_STEP_DELAY = 50L

class CreateExpandFirstTransition : ConfigTransition {
    override val scaleData = ConfigScaleData(fromScaleX = 0.9f, toScaleX = 1f)
}

class CreateExpandLastTransition : ConfigTransition {
    override val transitionData = ConfigTransitionData(delay = EXPAND_STEP_DELAY)
    override val scaleData = ConfigScaleData(delay = EXPAND_STEP_DELAY, fromScaleX = 0.8f, toScaleX = 1f)
}

class CreateExpandOthersTransition(index: Int) : ConfigTransition {
    override val transitionData = ConfigTransitionData(delay = index * EXPAND_STEP_DELAY)
    override val scaleData = ConfigScaleData(delay = index * EXPAND_STEP_DELAY, fromScaleX = 0.9f, toScaleX = 1f)
}
