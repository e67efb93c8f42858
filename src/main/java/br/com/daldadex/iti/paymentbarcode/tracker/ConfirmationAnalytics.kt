/*
 * Supplies the analytics states and the one action for the payment confirmation screens. The
 * action calls getConfirmScheduledState, so both always carry the same screen name.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

object ConfirmationAnalytics {

    fun getConfirmPaymentState() = PaymentBarcodeAnalytics.createState("ConfirmaPgtoContas")
    fun getConfirmScheduledState() =
        PaymentBarcodeAnalytics.createState("ConfirmAgendPagtoCont")
    fun getConfirmPaymentCartState() = PaymentBarcodeAnalytics.createState("ConfirmaPgtoContasCart")
    fun getConfirmScheduledAction() =
        PaymentBarcodeAnalytics.createAction("ButConfirmAgendPagPgtoCont", getConfirmScheduledState())
}
