/*
 * Immutable holder for a list of text strings and an integer spaceBetween value.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class DescriptionViewData(
    val texts: List<String>,
    val spaceBetween: Int
)
