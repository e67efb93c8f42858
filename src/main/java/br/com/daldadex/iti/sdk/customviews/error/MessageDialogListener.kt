/*
 * Dialog callbacks. Confirm and cancel must be implemented, while onDismissed defaults to a no-op.
 */
package br.com.daldadex.iti.sdk.customviews.error

interface MessageDialogListener {
    fun onConfirmClicked()
    fun onCancelClicked()
    fun onDismissed() {}
}
