/*
 * Reports the contact screen in two ways. Screen views go to analytics as a bare State, while call
 * taps go as an Action whose State repeats the screen step, tying each tap to the screen it came
 * from. Session fields are read from the provider on every call. The Iti and Recovery variants
 * differ only in their tag and step strings.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.contactsreinsertion

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class ContactsReinsertionAfterSalesTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : ContactsReinsertionAfterSalesTracker {

    /**
     * Unlike the tap methods, this sends a State with no Action, using the error screen's name as
     * the funnel step.
     */
    override fun trackBoletoCentralError() {
        analytics.track(createState("ErroBoletoTelaCentralIti"))
    }

    /**
     * The second argument is the screen step, so this tap is recorded under the funnel
     * ["Renegociar", "ErroBoletoTelaCentralIti"].
     */
    override fun trackCall3003() {
        analytics.track(createAction("LigarCentral3003Iti", "ErroBoletoTelaCentralIti"))
    }

    override fun trackCall0800() {
        analytics.track(createAction("LigarCentral0800Iti", "ErroBoletoTelaCentralIti"))
    }

    override fun trackBoletoCentralRecoveryError() {
        analytics.track(createState("ErroBoletoTelaCentralRecovery"))
    }

    override fun trackCall0800Recovery() {
        analytics.track(createAction("LigarCentral0800Recovery", "ErroBoletoTelaCentralRecovery"))
    }

    /**
     * it becomes the action tag, and callLevel1Satget becomes the funnel step of the attached
     * State.
     */
    private fun createAction(
        it: String,
        callLevel1Satget: String
    ): Action {
        return Action(
            tagAction = it,
            customerType = sessionProvider.customerType,
            additionalInfo = createState(callLevel1Satget)
        )
    }

    private fun createState(
        step: String
    ): State {
        // The funnel is always "Renegociar" followed by the given step, which passes through
        // unchanged.
        return State(
            funnel = listOf("Renegociar", step),
            customerType = sessionProvider.customerType,
            segmentType = sessionProvider.segmentType,
            loggedType = sessionProvider.loggedType
        )
    }
}
