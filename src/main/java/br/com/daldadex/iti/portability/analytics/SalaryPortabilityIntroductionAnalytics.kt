/*
 * Supplies the sequence of States for the offer screens and the Actions tracked on them; unlike
 * the sibling objects, it does not implement SalaryPortabilityKoinComponent.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilityIntroductionAnalytics {

    /**
     * Returns the three offer states in a fixed order (first, second, third), while the Actions
     * below attach only to the first of them.
     */
    fun offerStates(): List<State> {
        return listOf(offerState(), offerSecondState(), offerThirdState())
    }

    fun closeOfferAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharOferta", offerState())
    }

    fun backOfferAction(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarOferta", offerState())
    }

    fun continueOfferAction(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarOferta", offerState())
    }

    /**
     * Kept private, so outside callers reach the offer states only through offerStates() or
     * through the Actions that embed the first one.
     */
    private fun offerState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeOferta")
    }

    private fun offerSecondState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeOferta2")
    }

    private fun offerThirdState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeOferta3")
    }
}
