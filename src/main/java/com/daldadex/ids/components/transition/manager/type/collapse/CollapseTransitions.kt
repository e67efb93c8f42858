/*
 * Builds the per-banner configurations for collapsing a banner group. The first banner keeps its
 * full horizontal scale. The last shrinks from 1 to 0.8. Each banner between them shrinks to 0.9
 * after a delay of its index times 30.
 */
package com.daldadex.ids.components.transition.manager.type.collapse

import com.daldadex.ids.components.animation.ConfigScaleData
import com.daldadex.ids.components.transition.ConfigTransition
import com.daldadex.ids.components.transition.ConfigTransitionData

// Collapsing the banner group: the banners stack behind the first one, shrinking as they go.

private const val COLLAPSE_STEP_DELAY = 30L

class CreateCollapseFirstTransition : ConfigTransition {
    override val scaleData = ConfigScaleData(fromScaleX = 1f, toScaleX = 1f)
}

class CreateCollapseLastTransition : ConfigTransition {
    override val scaleData = ConfigScaleData(fromScaleX = 1f, toScaleX = 0.8f)
}

/**
 * Index 3 gives a delay of 90, so banners farther along start later.
 */
class CreateCollapseOthersTransition(index: Int) : ConfigTransition {
    /**
     * The transition and the scale get the same delay, so both start together for a given banner.
     */
    override val transitionData = ConfigTransitionData(delay = index * COLLAPSE_STEP_DELAY)
    override val scaleData = ConfigScaleData(delay = index * COLLAPSE_STEP_DELAY, fromScaleX = 1f, toScaleX = 0.9f)
}
