/*
 * Internal contract for two screen-view events, keeping callers off the host's analytics API.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker

internal interface ReinsertionAfterSalesTracker {
    fun trackNoAgreements()
    fun trackInstallmentsView()
}
