/*
 * Pairs a primary button's title with its tag, compared by value.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class PrimaryButtonData(
    val title: String,
    val tag: String,
)
