/*
 * Immutable holder of title, type and value strings, plus icon text, its description and an active
 * flag.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.model

data class HeaderUI(
    val title: String,
    val type: String,
    val value: String,
    val icon: String,
    val iconDescription: String,
    val iconActive: Boolean
)
