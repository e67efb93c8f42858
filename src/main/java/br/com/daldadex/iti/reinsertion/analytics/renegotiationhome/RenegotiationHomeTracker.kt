package br.com.daldadex.iti.reinsertion.analytics.renegotiationhome

/**
 * The analytics of the renegotiation home.
 */
interface RenegotiationHomeTracker {
    fun trackScreen()

    fun trackDebtCardClick()

    fun trackAgreementCardClick()

    fun trackMoreInfoClick()
}
