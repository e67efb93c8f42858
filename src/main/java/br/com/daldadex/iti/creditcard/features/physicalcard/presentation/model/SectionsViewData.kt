/*
 * Immutable holder pairing a title with its ordered list of SectionItemViewData entries.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

data class SectionsViewData(
    val title: String,
    val items: List<SectionItemViewData>
)
