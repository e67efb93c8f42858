/*
 * Groups click-dismiss flags, close-button visibility and nullable hide-button flags for a bottom
 * message dialog, each defaulted.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

data class BottomMessageDialogConfigFluxControllerDTO(
    val shouldDismissOnPrimary: Boolean = true,
    val shouldDismissOnSecondary: Boolean = true,
    val showCloseButton: Boolean = false,
    val notShowPrimaryButton: Boolean? = false,
    val notShowSecondaryButton: Boolean? = false
)
