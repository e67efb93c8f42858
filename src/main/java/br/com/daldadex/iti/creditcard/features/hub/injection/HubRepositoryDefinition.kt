package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.data.HubRepositoryImpl
import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are ignored; the repository's arguments are resolved from the scope.
 */
internal val HubRepositoryDefinition: (Scope, DefinitionParameters) -> HubRepository = { scope, _ ->
    HubRepositoryImpl(
        hubRemoteSource = scope.get(),
        physicalCardStatusMapper = scope.get(),
        cardLimitMapper = scope.get(),
        bannerMapper = scope.get(),
        invoiceDataMapper = scope.get(),
        cardServicesMapper = scope.get(),
        timelineMapper = scope.get(),
        automaticDebitMapper = scope.get()
    )
}
