/*
 * Builds a TrackingDelegate from the tracking flag of HubEnabled, the external credit card routes
 * and the HubTracker, each resolved from the Koin scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TrackingDelegate
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The flag is read once here; an unregistered HubEnabled, routes or tracker makes the lookup fail.
 */
internal val TrackingDelegateDefinition: Scope.(DefinitionParameters) -> TrackingDelegate =
    {
        TrackingDelegate(
            trackingEnabled = get<HubEnabled>().trackingEnabled,
            externalRoutes = get<CreditCardExternalRoutes>(),
            tracker = get<HubTracker>()
        )
    }
