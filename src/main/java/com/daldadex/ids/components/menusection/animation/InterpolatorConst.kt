/*
 * Shared cubic Bézier easing curves; each create call takes the two control points x1, y1, x2, y2
 * between the fixed ends (0,0) and (1,1).
 */
package com.daldadex.ids.components.menusection.animation

import androidx.core.view.animation.PathInterpolatorCompat

internal val standardInterpolator = PathInterpolatorCompat.create(0.33f, 0f, 0f, 1f)

internal val accelerateInterpolator = PathInterpolatorCompat.create(1f, 0f, 0.83f, 0.83f)

internal val decelerateInterpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.16f, 1f)

internal val easeOutExpo = PathInterpolatorCompat.create(0.16f, 1f, 0.3f, 1f)
internal val easeInExpo = PathInterpolatorCompat.create(0.7f, 0f, 0.84f, 0f)
