/*
 * Sends offers-screen analytics through the injected client, building each event on demand from
 * session provider values. Screen views and offer selections become States named "Renegociar" plus
 * a name. Simulations and tooltip taps become Actions that all target the "Ofertas" State. Session
 * types are read fresh on every call, so the next event reflects any session change.
 */
package br.com.daldadex.iti.reinsertion.analytics.offers

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class OffersTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider,
) : OffersTracker {

    override fun trackOffers() {
        analytics.track(createState("Ofertas"))
    }

    override fun trackOfferSimulation(debtOwner: String) {
        // The owner is appended with no separator, so a debtOwner of "X" yields the action name
        // "SimularOfertaX".
        val action = createAction("SimularOferta$debtOwner")
        analytics.track(action)
    }

    override fun trackOffersTooltip() {
        analytics.track(createAction("TooltipOfertas"))
    }

    override fun trackOfferSelected(offerName: String) {
        // The offer name becomes the State's second name element exactly as given. A selection is
        // therefore recorded as its own State, not as an Action on "Ofertas".
        analytics.track(createState(offerName))
    }

    private fun createState(offerName: String): State {
        val stateName: List<String> = listOf("Renegociar", offerName)
        val customerType: String = sessionProvider.customerType
        val segmentType: String = sessionProvider.segmentType
        val loggedType: String = sessionProvider.loggedType
        return State(
            stateName,
            customerType,
            segmentType,
            loggedType
        )
    }

    // Actions on this screen always target the offers state
    private fun createAction(actionName: String): Action {
        val customerType: String = sessionProvider.customerType
        val target: ItauAnalyticsModel = createState("Ofertas")
        return Action(
            actionName,
            customerType,
            target
        )
    }
}
