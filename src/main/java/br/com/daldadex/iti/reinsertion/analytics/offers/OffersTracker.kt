/*
 * Declares the offers screen events: view, simulation, tooltip and selected offer.
 */
package br.com.daldadex.iti.reinsertion.analytics.offers

interface OffersTracker {
    fun trackOffers()

    fun trackOfferSimulation(debtOwner: String)

    fun trackOffersTooltip()

    fun trackOfferSelected(offerName: String)
}
