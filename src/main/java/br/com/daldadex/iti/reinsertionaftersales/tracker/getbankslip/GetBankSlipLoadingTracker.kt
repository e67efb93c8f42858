/*
 * Declares the single loading event for the bank slip screen.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.getbankslip

interface GetBankSlipLoadingTracker {
    fun trackLoading()
}
