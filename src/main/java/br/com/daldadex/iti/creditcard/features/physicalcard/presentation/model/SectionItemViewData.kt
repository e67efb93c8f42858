/*
 * One item of a section: its icon as a string and its text.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

data class SectionItemViewData(
    val icon: String,
    val content: String,
)
