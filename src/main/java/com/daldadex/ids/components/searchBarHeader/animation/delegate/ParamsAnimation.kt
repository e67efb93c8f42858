/*
 * Timing for one transition; startDelay defaults to zero, so it starts immediately.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

import android.view.animation.Interpolator

internal data class ParamsAnimation(
    val duration: Long,
    val interpolator: Interpolator,
    val startDelay: Long = 0L
)
