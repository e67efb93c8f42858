/*
 * Sends each follow-up event to the analytics client as one Action whose tag names the event.
 * Every Action carries a State that describes the same two-step funnel and the user's session
 * fields. Those fields are read from the session provider at the moment of each call, so session
 * changes show up in later events. No call order is needed, and each method builds its event from
 * scratch without keeping state between calls.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementsfollowup

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class AgreementFollowUpTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : AgreementFollowUpTracker {

    override fun trackAgreementsAndPromises() {
        analytics.track(createAction("AcordosEPromessas"))
    }

    override fun trackPromisesOutOfHours() {
        analytics.track(createAction("PromessasForaHorarioIti"))
    }

    /**
     * The partner is appended unchanged, so partner "X" yields the tag "AcompanharAcordoX", and an
     * empty partner leaves only the prefix.
     */
    override fun trackAgreementFollowUp(partner: String) {
        analytics.track(createAction("AcompanharAcordo$partner"))
    }

    override fun trackPromise(partner: String) {
        analytics.track(createAction("Promessa$partner"))
    }

    override fun trackAgreementsApiError(partner: String) {
        analytics.track(createAction("ErroApiAcordos$partner"))
    }

    override fun trackBoletoUnavailableError() {
        analytics.track(createAction("ErroBoletoIndisponivel"))
    }

    override fun trackPromiseRecoveryUnavailable() {
        analytics.track(createAction("PromessaRecoveryIndisponivel"))
    }

    override fun trackAgreementCanceledRecovery() {
        analytics.track(createAction("AcordoCanceladoRecovery"))
    }

    override fun trackBoletoRecoveryUnavailable() {
        analytics.track(createAction("BoletoRecoveryIndisponivel"))
    }

    /**
     * Builds the Action for a tag. Customer type is read here and again inside the State, both
     * from the provider during this call.
     */
    private fun createAction(
        level: String
    ): Action {
        // Passing an empty step makes the funnel's second entry exactly "AcordosEPromessas", the
        // same for every event in this tracker.
        return Action(
            tagAction = level,
            customerType = sessionProvider.customerType,
            additionalInfo = createState("")
        )
    }

    private fun createState(
        stepType: String
    ): State {
        // The funnel always has two entries: "Renegociar", then "AcordosEPromessas" followed by
        // stepType. For example, stepType "X" gives ["Renegociar", "AcordosEPromessasX"].
        return State(
            funnel = listOf("Renegociar", "AcordosEPromessas$stepType"),
            customerType = sessionProvider.customerType,
            segmentType = sessionProvider.segmentType,
            loggedType = sessionProvider.loggedType
        )
    }
}
