/*
 * Carries a journey-enabled flag alongside a string field named android.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class TogglesData(
    val journeyEnabled: Boolean,
    val android: String
)
