package br.com.daldadex.iti.reinsertion.analytics.agreementsummary

/**
 * The analytics of the agreement summary screen.
 */
interface AgreementSummaryTracker {
    fun trackScreenShown()

    fun trackOffersClick()

    fun trackInfoClick()

    fun trackIofInfoOpened()
}
