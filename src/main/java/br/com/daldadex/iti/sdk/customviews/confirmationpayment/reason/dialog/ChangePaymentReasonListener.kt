/*
 * Callback the hosting activity implements to receive the dialog's chosen reason.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog

interface ChangePaymentReasonListener {

    fun onReasonSelected(reasonType: PaymentReasonType)
}
