/*
 * Holds cubic-bezier easing curves as PathInterpolatorCompat interpolators; each getter builds a
 * new instance on every read, so callers never share one object.
 */
package com.daldadex.ids.components.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

internal object AnimationConstants {
    val easeInOutSoft: Interpolator
        get() = PathInterpolatorCompat.create(0.455f, 0.03f, 0.515f, 0.955f)

    val easeInOutStandard: Interpolator
        get() = PathInterpolatorCompat.create(0.42f, 0.0f, 0.58f, 1.0f)

    val easeInOutMedium: Interpolator
        get() = PathInterpolatorCompat.create(0.6f, 0.0f, 0.4f, 1.0f)

    /**
     * Delegates to easeInOutStandard, the 0.42/0.58 curve.
     */
    fun defaultInterpolator(): Interpolator = easeInOutStandard

    val easeOutFast: Interpolator
        get() = PathInterpolatorCompat.create(0.35f, 0.98f, 0.67f, 1.0f)
}
