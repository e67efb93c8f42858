/*
 * Registers the hub feature's seven use cases as Koin singletons, each created on first request
 * and then shared. Three come from factory objects, and four wrap a method of the resolved
 * HubRepository. The object is itself a function of Module, so callers fill a module by invoking
 * it with that module.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetBanners
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardLimit
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetCardServices
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetInvoice
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetPhysicalCardStatus
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.GetTimeline
import br.com.daldadex.iti.creditcard.features.hub.domain.usecase.SendAnalytics
import org.koin.core.module.Module

internal object HubUseCases : (Module) -> Unit {

    override fun invoke(module: Module) {
        registerUseCases(module)
    }

    private fun registerUseCases(module: Module) = module.apply {

        single<GetCardLimit>(definition = GetCardLimitFactory)

        single<GetCardServices>(definition = GetCardServicesFactory)

        single<GetInvoice>(definition = GetInvoiceFactory)

        // The repository is resolved only when this use case is first requested, so a
        // HubRepository definition must be resolvable by then; the method reference stays bound to
        // that instance.
        single {
            val repository = get<HubRepository>()
            GetPhysicalCardStatus(repository::getPhysicalCardStatus)
        }

        single {
            val repository = get<HubRepository>()
            GetBanners(repository::getHubBanners)
        }

        single {
            val repository = get<HubRepository>()
            SendAnalytics(repository::sendAnalytics)
        }

        single {
            val repository = get<HubRepository>()
            GetTimeline(repository::getTimeline)
        }
    }
}
