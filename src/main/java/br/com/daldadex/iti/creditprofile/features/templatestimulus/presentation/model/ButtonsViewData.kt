/*
 * Immutable button data that also carries the exit action sheet data, alongside its text, icon
 * flag, action and link.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class ButtonsViewData(
    val text: String,
    val hasIcon: Boolean,
    val action: String,
    val link: String,
    val exitActionSheet: ExitActionSheetViewData
)
