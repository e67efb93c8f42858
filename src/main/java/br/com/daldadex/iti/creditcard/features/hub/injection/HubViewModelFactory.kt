/*
 * Builds HubViewModel for Koin: shaped as a definition function over Scope and
 * DefinitionParameters, it pulls seven use cases from the scope and adds the deeplink router. The
 * router is not resolved from Koin; it is read, on each creation, from the credit card parameters
 * of the HubModule passed to the constructor.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.common.presentation.DeeplinkRouter
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetBanners
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardLimit
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardServices
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetInvoice
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetPhysicalCardStatus
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetTimeline
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.SendAnalytics
import br.com.daldadex.iti.creditcard.features.hub.presentation.HubViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HubViewModelFactory(private val module: HubModule) : (Scope, DefinitionParameters) -> HubViewModel {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): HubViewModel {
        return createHubViewModel(scope, parametersHolder)
    }

    private fun createHubViewModel(scope: Scope, parametersHolder: DefinitionParameters): HubViewModel {

        // Each get throws if its type has no definition reachable from the scope; with the singles
        // that HubUseCases registers, every ViewModel built shares the same use case instances.
        val getStatus = scope.get<GetPhysicalCardStatus>()
        val getLimit = scope.get<GetCardLimit>()
        val getInvoice = scope.get<GetInvoice>()
        val getServices = scope.get<GetCardServices>()
        val getBanners = scope.get<GetBanners>()
        val sendAnalytics = scope.get<SendAnalytics>()
        val getTimeline = scope.get<GetTimeline>()

        val deeplinkRouter: DeeplinkRouter = module.creditCardParams.deeplinkRouter

        // Arguments are positional and must follow the constructor's declared order.
        return HubViewModel(
            getStatus,
            getLimit,
            getInvoice,
            getServices,
            getBanners,
            sendAnalytics,
            getTimeline,
            deeplinkRouter
        )
    }
}
