/*
 * Builds the analytics State "AlertaSaldoNegativo" for the negative balance alert, plus Actions
 * for closing it and for starting a Pix. Each action creates a separate State with the same name
 * through creatorStateB rather than sharing state. All three values are built once, on first
 * access of the object.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object WarningNegativeBalance {

    val state: State = buildState()
    val closeAction: Action = buildCloseAction()
    val makePixAction: Action = buildMakePixAction()

    // Funcoes privadas
    private fun buildState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "AlertaSaldoNegativo"
        )

    private fun buildCloseAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "Fechar",
            state = FinancialLifeBaseAdobeTracker.creatorStateB.createState(stateName = "AlertaSaldoNegativo")
        )

    private fun buildMakePixAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "fazerpix",
            state = FinancialLifeBaseAdobeTracker.creatorStateB.createState(stateName = "AlertaSaldoNegativo")
        )

}
