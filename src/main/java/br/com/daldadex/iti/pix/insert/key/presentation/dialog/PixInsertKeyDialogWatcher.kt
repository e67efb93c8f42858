/*
 * Callbacks a dialog sends for its two buttons and for dismissal.
 */
package br.com.daldadex.iti.pix.insert.key.presentation.dialog

interface PixInsertKeyDialogWatcher {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onDismiss()
}
