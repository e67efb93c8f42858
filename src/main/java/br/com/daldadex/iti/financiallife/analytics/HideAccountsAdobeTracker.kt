/*
 * Builds the analytics State and the two click Actions for hiding and expanding hidden accounts,
 * all under the state name "VidaFinanceiraContasOcultas", through the shared creatorStateB of
 * FinancialLifeBaseAdobeTracker. Each value is built once, when the object is first accessed.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/*
Dados Ocultar/Visualizar Contas:
Action: ContasOcultasExpandir - É o evento de click em expandir.
Estado: VidaFinanceiraContasOcultas
Action: ContasOcultasEsconder - É o evento de click em esconder.
 */

object HideAccountsAdobeTracker {

    /**
     * Both actions create their own State rather than reading state. Since state is declared below
     * them, reading it during their initialization would see null.
     */
    val hideAction: Action = buildHideAction()
    val expandAction: Action = buildExpandAction()
    val state: State = buildState()

    private fun buildState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState(
            stateName = "VidaFinanceiraContasOcultas"
        )

    private fun buildHideAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "ContasOcultasEsconder",
            state = FinancialLifeBaseAdobeTracker.creatorStateB.createState(
                stateName = "VidaFinanceiraContasOcultas"
            )
        )

    private fun buildExpandAction(): Action =
        FinancialLifeBaseAdobeTracker.creatorStateB.createAction(
            actionName = "ContasOcultasExpandir",
            state = FinancialLifeBaseAdobeTracker.creatorStateB.createState(
                stateName = "VidaFinanceiraContasOcultas"
            )
        )
}
