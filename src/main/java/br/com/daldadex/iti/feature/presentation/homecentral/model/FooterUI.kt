/*
 * Immutable holder of three strings: a title, a type and a value, compared by content.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.model

data class FooterUI(
    val title: String,
    val type: String,
    val value: String
)
