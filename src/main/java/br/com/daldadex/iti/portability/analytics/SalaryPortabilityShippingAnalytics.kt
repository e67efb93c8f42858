/*
 * Builds the State for the data confirmation screen and the eight Actions tracked on it. Every
 * Action passes confirmDataState() as its state, so all of them are grouped under that single
 * state name.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilityShippingAnalytics : SalaryPortabilityKoinComponent {
    fun confirmDataState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeConfirmaDados")
    }

    fun backConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarConfirma", confirmDataState())
    }

    fun faqConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FaqConfirma", confirmDataState())
    }

    /**
     * The CNPJ, company-name and bank actions each get a distinct action name, so they remain
     * distinguishable even though they share one state.
     */
    fun cnpjConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("CNPJConfirma", confirmDataState())
    }

    fun companyNameConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("RazaoSocialConfirma", confirmDataState())
    }

    fun bankConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("BancoConfirma", confirmDataState())
    }

    fun termsConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("TermosUsoConfirma", confirmDataState())
    }

    /**
     * Named unlike its siblings, but it follows the same pattern of a fixed action name plus
     * confirmDataState().
     */
    fun directionAction(): Action {
        return SalaryPortabilityAnalytics.createAction("OndeEncontrarConfirma", confirmDataState())
    }

    fun continueConfirmAction(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarConfirma", confirmDataState())
    }
}
