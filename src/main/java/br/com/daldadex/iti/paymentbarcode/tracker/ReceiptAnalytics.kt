/*
 * Supplies analytics states for paid, card-paid and scheduled receipts, plus one action and one
 * event. All of them are built through PaymentBarcodeAnalytics.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

internal object ReceiptAnalytics {
    internal fun paidState() = PaymentBarcodeAnalytics.createState("PgtoContFeit")

    // Paid by card.
    internal fun paidByCardState() = PaymentBarcodeAnalytics.createState("PgtoContFeitCart")

    internal fun scheduledState() = PaymentBarcodeAnalytics.createState("PagAgendPagtoCont")

    /**
     * Builds a fresh State with the same page name scheduledState uses, so each call fetches the
     * session id again.
     */
    internal fun verifyScheduledAction() =
        PaymentBarcodeAnalytics.createAction(
            "ButVerCompAgendPgtoCont",
            PaymentBarcodeAnalytics.createState("PagAgendPagtoCont")
        )

    internal fun blankEvent() = PaymentBarcodeAnalytics.createEvent("")
}
