/*
 * Builds the analytics State "SeusSaldosCaregando" for the balance loading screen and an Action
 * for closing the loader under that state name. Both go through creatorStateB and are created
 * once, on first access of the object.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/*
Dados Loading Carregamento:
Action: FecharLoaderGeral
Estado: SeusSaldosCaregando
 */

object LoadingScreenAdobeTracker {

    val state: State = buildState()
    private val closeLoaderAction: Action = buildCloseLoaderAction()

    // Funcoes privadas
    private fun buildState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "SeusSaldosCaregando"
        )

    /**
     * The action gets a freshly created State with the same name, not the state field, so it does
     * not depend on field order.
     */
    private fun buildCloseLoaderAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "FecharLoaderGeral",
            state = FinancialLifeBaseAdobeTracker.creatorStateB.createState(stateName = "SeusSaldosCaregando")
        )
}
