/*
 * Tracking contract for showing and confirming the installment details.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails

internal interface InstallmentDetailsTracker {
    fun trackShown()

    fun trackConfirmed()
}
