/*
 * Builds the main balances screen's analytics. state is a getter, so each read creates a new
 * State, and each of the two actions is built on a freshly created State.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The financial life screen's state and its add-account and edit-account actions. */
object FinancialLifeAdobeTracker {

    val state: State
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldos")

    fun buildAddAccountAction(): Action = FinancialLifeBaseAdobeTracker.creatorStateB.createAction("AdicionarConta", state)

    fun buildEditAccountAction(): Action = FinancialLifeBaseAdobeTracker.creatorStateB.createAction("EditarConta", state)
}
