/*
 * Pairs a first-access title with its screen tag as an immutable value.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class FirstAccessScreenContentProfileData(
    val title: String,
    val screenTag: String,
)
