/*
 * Builds the analytics state for the salary timeline details screen, along with its back and FAQ
 * actions. Both actions are tied to that screen's state through getDetailsState(), so they share
 * its page name.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilityTimelineDetailsAnalytics : SalaryPortabilityKoinComponent {
    
    fun getDetailsState(): State = SalaryPortabilityAnalytics.createState("DetalhesSalarioTimeline")
    fun getBackAction(): Action = SalaryPortabilityAnalytics.createAction("VoltarDetalhesSalarioTimeline", getDetailsState())
    fun getFaqAction(): Action = SalaryPortabilityAnalytics.createAction("DetalhesFAQSalarioTimeline", getDetailsState())
}
