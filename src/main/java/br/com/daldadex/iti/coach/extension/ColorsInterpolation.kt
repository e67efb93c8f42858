/*
 * Holds the start and end colour Ints for a colour animation.
 */
package br.com.daldadex.iti.coach.extension

internal data class ColorsInterpolation(
    val initialColor: Int,
    val finalColor: Int
)
