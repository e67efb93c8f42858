package br.com.daldadex.iti.reinsertion.analytics.screening.redirectionloan

/**
 * The analytics of the modal that redirects to the loan.
 */
interface RedirectionModalLoanTracker {
    fun trackModalShown()

    fun trackContinue()

    fun trackDismiss()

    fun trackModalClosed()
}
