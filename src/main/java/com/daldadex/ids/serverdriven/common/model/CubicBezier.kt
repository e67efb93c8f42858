package com.daldadex.ids.serverdriven.common.model

import android.view.animation.PathInterpolator

/**
 * An easing curve given by its two control points (x1, y1) and (x2, y2), as in CSS
 * cubic-bezier(x1, y1, x2, y2); the curve runs from (0, 0) to (1, 1).
 */
data class CubicBezier(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
) {
    fun toInterpolator(): PathInterpolator = PathInterpolator(x1, y1, x2, y2)
}
