/*
 * Provides four State builders for the portability loading screens, each a direct createState call
 * with its own name and no Action attached.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilityLoadingAnalytics : SalaryPortabilityKoinComponent {
    fun loadingState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeLoading")
    }

    fun contestLoadingState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeContestLoading")
    }

    fun cancelLoadingState() : State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeCancelLoading")
    }

    /**
     * Uses a name distinct from loadingState(), so the two are reported as separate states.
     */
    fun loadingDataState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeLoadingDados")
    }
}
