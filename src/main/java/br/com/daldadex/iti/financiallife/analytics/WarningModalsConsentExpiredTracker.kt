/*
 * Builds the analytics State "ModalRenovacao" for the consent renewal modal and three Actions for
 * its renew, not now and close buttons. Every action reuses this one state instance instead of
 * creating its own.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object WarningModalsConsentExpiredTracker {

    /**
     * Must stay declared before the actions, because they read state while they initialize. A
     * later declaration would hand them null.
     */
    val state: State = buildState()
    val renewAction: Action = buildRenewAction()
    val laterAction: Action = buildLaterAction()
    val closeAction: Action = buildCloseAction()

    private fun buildState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "ModalRenovacao"
        )

    private fun buildRenewAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "Renovar",
            state = state
        )

    private fun buildLaterAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "AgoraNao",
            state = state
        )

    private fun buildCloseAction(): Action {
        return FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "Fechar",
            state = state
        )
    }

}
