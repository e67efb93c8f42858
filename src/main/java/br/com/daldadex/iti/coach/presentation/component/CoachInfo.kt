/*
 * Holds the text and Lottie animation location and source for one coach screen.
 */
package br.com.daldadex.iti.coach.presentation.component

data class CoachInfo(
    val description: String,
    val animationPath: String,
    val animationSource: String
)
