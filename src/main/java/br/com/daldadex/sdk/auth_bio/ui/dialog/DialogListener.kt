/*
 * Callback contract that notifies a listener when a dialog is dismissed.
 */
package br.com.daldadex.sdk.auth_bio.ui.dialog

interface DialogListener {
    fun onDismiss()
}
