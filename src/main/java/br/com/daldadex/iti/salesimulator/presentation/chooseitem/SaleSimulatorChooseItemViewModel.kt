/*
 * Turns user actions on the choose-item screen into analytics events and external navigation
 * through the injected ChooseItemAnalyticsUseCase and NavigationHandler. It keeps no state of its
 * own.
 */
package br.com.daldadex.iti.salesimulator.presentation.chooseitem

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.routes.NavigationHandler
import br.com.daldadex.iti.salesimulator.domain.usecase.analytics.ChooseItemAnalyticsUseCase

class SaleSimulatorChooseItemViewModel(
    private val analyticsUseCase: ChooseItemAnalyticsUseCase,
    private val navigationHandler: NavigationHandler
) : ViewModel() {

    /**
     * param is forwarded unchanged as faqCode, and null is passed through.
     */
    fun navigateExternal(
        externalNavigation: ExternalNavigationType,
        param: String?
    ) {
        // The intermediate parameters keep their defaults; only the last one is passed.
        navigationHandler.navigate(externalNavigation, faqCode = param)
    }

    fun trackChooseItem() {
        analyticsUseCase.trackScreen()
    }

    /**
     * Maps the selected position to an event key. For example, 0 gives "PixSimulador", 1 gives
     * "DebitoSimulador", and 2 or any other value, negatives included, gives "CreditoSimulador".
     */
    fun selectSimulator(position: Int) {
        val eventKey = when (position) {
            0 -> "PixSimulador"
            1 -> "DebitoSimulador"
            else -> "CreditoSimulador"
        }
        analyticsUseCase.trackEvent(eventKey)
    }


    /**
     * Sends the caller's key unchanged, with none of the position mapping that selectSimulator
     * does.
     */
    fun trackItem(eventKey: String) {
        analyticsUseCase.trackEvent(eventKey)
    }

}
