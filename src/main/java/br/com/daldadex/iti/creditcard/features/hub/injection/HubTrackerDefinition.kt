/*
 * Builds the HubTracker from the CreditCardAnalytics and the ErrorTracker resolved in the Koin
 * scope, the latter coming from ErrorTrackerDefinition when TrackerModule is loaded.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.ErrorTracker
import br.com.daldadex.iti.creditcard.features.hub.tracker.HubTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HubTrackerDefinition: Scope.(DefinitionParameters) -> HubTracker = {
    HubTracker(
        analytics = get<CreditCardAnalytics>(),
        errorTracker = get<ErrorTracker>()
    )
}
