/*
 * Callbacks the remove sheet fires for its remove, back and close buttons.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement.builder

interface RemoveRecentPaymentContactDialogListener {
    fun onConfirm()
    fun onCancel()
    fun onDismiss()
}
