/*
 * Animation timing contract: a duration, a delay and an optional Android PathInterpolator for
 * easing.
 */
package com.daldadex.ids.serverdriven.common.model

import android.view.animation.PathInterpolator

interface IAnimationData {
    val duration: Long
    val delay: Long
    val interpolator: PathInterpolator?
}
