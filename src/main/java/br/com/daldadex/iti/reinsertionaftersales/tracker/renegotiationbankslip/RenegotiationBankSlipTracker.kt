/*
 * Tracking contract for viewing, copying and sharing a renegotiation bank slip by barcode.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.renegotiationbankslip

internal interface RenegotiationBankSlipTracker {

    fun trackView(bankSlipBarCode: String)

    fun trackCopy(bankSlipBarCode: String)

    fun trackShare(bankSlipBarCode: String)
}
