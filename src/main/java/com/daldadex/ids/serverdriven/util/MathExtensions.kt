package com.daldadex.ids.serverdriven.util

import kotlin.math.roundToInt

internal const val ONE = 1
internal const val PERCENTAGE = 100

/** Returns the percentage of the range from [y1] to [y2] that lies between [t] and [y2]. */
internal fun calculateIntersectionPercentage(y1: Int, y2: Int, t: Int) =
    (((y2 - t).toFloat() / (y2 - y1)) * PERCENTAGE).roundToInt()

/** Checks whether the threshold [t] lies after [y1] and before [y2]. */
internal fun isScreenThresholdCrossingTheView(y1: Int, y2: Int, t: Int) =
    y1 + ONE <= t && t < y2
