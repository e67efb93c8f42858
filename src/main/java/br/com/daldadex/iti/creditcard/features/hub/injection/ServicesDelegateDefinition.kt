/*
 * Supplies a ServicesDelegate built from HubEnabled's services flag and the HubTracker resolved in
 * the Koin scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.ServicesDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The flag is read once per run of this definition, and HubEnabled itself is not kept.
 */
internal val ServicesDelegateDefinition: Scope.(DefinitionParameters) -> ServicesDelegate =
    {
        ServicesDelegate(
            servicesEnabled = get<HubEnabled>().servicesEnabled,
            tracker = get<HubTracker>()
        )
    }
