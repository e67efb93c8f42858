/*
 * Bundles the animation timing with the two colours that animateColor uses.
 */
package br.com.daldadex.iti.coach.extension

internal data class ConfigAnimationArgbEvaluator(
    val infoAnimation: InfoAnimation,
    val colorsInterpolation: ColorsInterpolation
)
