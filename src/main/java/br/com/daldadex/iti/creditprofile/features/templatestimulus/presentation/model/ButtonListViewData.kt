/*
 * Immutable holder for one button's text, icon flag, action, link and tag.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class ButtonListViewData(
    val text: String,
    val hasIcon: Boolean,
    val action: String,
    val link: String,
    val tag: String
)
