/*
 * Immutable group of a title, integer spacing, section items and a footer message.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class SectionsViewData(
    val title: String,
    val spaceBetween: Int,
    val sectionsItems: List<SectionItemViewData>,
    val footerMessage: String
)
