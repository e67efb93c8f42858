/*
 * Builds a LimitDelegate from the limit flag of HubEnabled and the HubTracker, both resolved from
 * the Koin scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.LimitDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * limitEnabled is read a single time, when Koin runs this definition.
 */
internal val LimitDelegateDefinition: Scope.(DefinitionParameters) -> LimitDelegate = {
    LimitDelegate(
        limitEnabled = get<HubEnabled>().limitEnabled,
        tracker = get<HubTracker>()
    )
}
