/*
 * Gives the receipt-details page State through PaymentBarcodeAnalytics.createState.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

internal object ReceiptDetailsAnalytics {
    internal fun receiptDetailsState() =
        PaymentBarcodeAnalytics.createState("ComprovanteBoleto")
}
