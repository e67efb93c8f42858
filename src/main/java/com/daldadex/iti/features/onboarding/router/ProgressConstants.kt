/*
 * Converts a step number into a fraction of a 20- or 31-step flow.
 */
package com.daldadex.iti.features.onboarding.router

object ProgressConstants {
    fun progressOf31(current: Int) = calculateProgress(current, 31)

    fun progressOf20(current: Int) = calculateProgress(current, 20)

    /**
     * For example, step 5 of 20 gives 0.05 × 5 = 0.25; there is no clamping, so steps past total
     * give more than 1.0.
     */
    private fun calculateProgress(current: Int, total: Int) = (1.0 / total) * current
}
