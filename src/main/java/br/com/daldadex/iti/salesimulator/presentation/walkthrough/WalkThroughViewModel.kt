/*
 * Connects the walkthrough screen to a stored show-walkthrough flag and to analytics. The flag is
 * read and written through separate fetch and edit use cases. Every tracking call forwards the
 * page index along with an event name chosen by whether the page is the first one.
 */
package br.com.daldadex.iti.salesimulator.presentation.walkthrough

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.WalkThroughAnalyticsUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies.SharedPreferenceShowWalkThroughEditUseCase
import br.com.daldadex.iti.salesimulator.domain.usecase.sharepreferencies.SharedPreferenceShowWalkThroughFetchUseCase

class WalkThroughViewModel (
    private val useCaseEdit: SharedPreferenceShowWalkThroughEditUseCase,
    private val useCaseFetch: SharedPreferenceShowWalkThroughFetchUseCase,
    private val analyticsUseCase: WalkThroughAnalyticsUseCase
) : ViewModel() {

    fun markWalkThroughSeen() {
        // Stores false through the edit use case, the only write to the flag made here.
        useCaseEdit.setShowWalkThrough(false)
    }

    fun shouldShowWalkThrough(): Boolean {
        return useCaseFetch.isShowWalkThrough()
    }

    fun trackPageView(page: Int) {
        analyticsUseCase.trackScreen(page)
    }

    fun trackContinueButton(page: Int) {
        // Page 0 maps to the continue event; any other index, including a negative one, maps to
        // the simulate event.
        val action = if (page == 0) {
            "BotaoContinuarWalkThroughSimulador"
        } else {
            "BotaoSimularWalkThroughSimulador"
        }

        analyticsUseCase.trackEvent(action, page)
    }

    fun trackBackButton(page: Int) {
        // For example, page 1 yields the second back-button event name and sends it with page 1.
        val action = if (page == 0) {
            "BotaoVoltar1HomevendaMaisSimulador"
        } else {
            "BotaoVoltar2HomevendaMaisSimulador"
        }

        analyticsUseCase.trackEvent(action, page)
    }

    fun trackCloseButton(page: Int) {
        val action = if (page == 0) {
            "BotaoFechar1HomevendaMaisSimulador"
        } else {
            "BotaoFechar2HomevendaMaisSimulador"
        }

        analyticsUseCase.trackEvent(action, page)
    }

}
