/*
 * Holds two easing curves created once and shared by every reader, rather than rebuilt on each
 * access.
 */
package com.daldadex.ids.components.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

internal val easeInOutSharp: Interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.0f, 1.0f)
internal val easeInOutMedium: Interpolator = PathInterpolatorCompat.create(0.6f, 0f, 0.4f, 1.0f)
