/*
 * Registers a Beagle action for a simulation offer button. It converts the offer into a personal
 * offer response and hands it to one of the two launchers in SimulationOfferButtonActionKt.
 */
package br.com.daldadex.iti.feature.features.smarthome.action

import android.view.View
import br.com.daldadex.iti.feature.domain.model.newhome.offer.OnboardOfferResource
import br.com.daldadex.iti.feature.domain.model.newhome.offer.toPersonalOfferResponse
import br.com.zup.beagle.android.action.AnalyticsAction
import br.com.zup.beagle.android.analytics.ActionAnalyticsConfig
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView

@RegisterAction("SimulationOfferButtonAction")
data class SimulationOfferButtonAction(
    val offer: OnboardOfferResource,
    override var analytics: ActionAnalyticsConfig?
) : AnalyticsAction {

    override fun execute(rootView: RootView, origin: View) {
        // Only an explicit true selects the one-page journey, while false or a missing flag falls
        // back to the select-value screen. A null conversion result launches nothing in either
        // branch.
        if (offer.data?.newJourney == true) {
            offer.toPersonalOfferResponse()?.let { data ->
                openOnePageSimulation(data, rootView)
            }
        } else {
            offer.toPersonalOfferResponse()?.let { data ->
                openSimulationSelectValue(data, rootView)
            }
        }
    }
}
