/*
 * Builds the State for the salary-bank selection screen and five Actions on it; each Action is
 * created against salaryBankState(), so they all report under that one state.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilitySelectBankAnalytics : SalaryPortabilityKoinComponent {

    fun salaryBankState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeBancoSalario")
    }

    fun backBankAction(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarBanco", salaryBankState())
    }

    fun faqBankAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FaqBanco", salaryBankState())
    }

    /**
     * bankFieldAction and whereBankAction differ from the back, FAQ and continue actions only in
     * the action name they pass to createAction.
     */
    fun bankFieldAction(): Action {
        return SalaryPortabilityAnalytics.createAction("CampoBanco", salaryBankState())
    }

    fun whereBankAction(): Action {
        return SalaryPortabilityAnalytics.createAction("OndeBanco", salaryBankState())
    }

    fun continueBankAction(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarBanco", salaryBankState())
    }
}
