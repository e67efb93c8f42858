/*
 * Assembles a HeaderSheetDelegate from the internal and external credit card routes and the
 * HubTracker, each resolved from the Koin scope when the definition runs.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.HeaderSheetDelegate
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails if any of these three types has no definition.
 */
internal val HeaderSheetDelegateDefinition: Scope.(DefinitionParameters) -> HeaderSheetDelegate =
    {
        HeaderSheetDelegate(
            routes = get<CreditCardRoutes>(),
            externalRoutes = get<CreditCardExternalRoutes>(),
            tracker = get<HubTracker>()
        )
    }
