package br.com.daldadex.iti.reinsertion.analytics.screening

/**
 * The analytics of the screening between paying installments and renegotiating.
 */
interface RenegotiationScreeningTracker {
    fun onScreenStart()

    fun trackLoanRedirect()

    fun trackWalletSelection()
}
