/*
 * Holds a translation target value plus the animation timing fields; delay defaults to zero and
 * interpolator to null.
 */
package com.daldadex.ids.serverdriven.common.model

import android.view.animation.PathInterpolator

data class TranslateData(
    val value: Float,
    override val duration: Long,
    override val delay: Long = 0,
    override val interpolator: PathInterpolator? = null
): IAnimationData
