/*
 * Builds the analytics State for the portability hub screen and the Actions tracked on it; every
 * Action is created against hubState(), so all four share that one state name.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilityHubAnalytics : SalaryPortabilityKoinComponent {
    fun hubState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeHub")
    }

    /**
     * Stands apart from the rest of this object, since none of the Actions here reference this
     * initial-loading state.
     */
    fun initialLoadingState(): State {
        return SalaryPortabilityAnalytics.createState("TelaCarregamentoInicial")
    }

    fun backHubAction(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarHub", hubState())
    }

    fun faqHubAction(): Action {
        return SalaryPortabilityAnalytics.createAction("FaqHub", hubState())
    }

    fun csDataHubAction(): Action {
        return SalaryPortabilityAnalytics.createAction("DadosCSHub", hubState())
    }

    fun requestHubAction(): Action {
        return SalaryPortabilityAnalytics.createAction("PedirHub", hubState())
    }
}
