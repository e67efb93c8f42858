/*
 * Provides the ErrorTracker binding as a CreditCardTracker wired to the CreditCardAnalytics found
 * in the Koin scope.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker
import br.com.daldadex.iti.creditcard.common.tracker.ErrorTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Runs with Scope as receiver, so get resolves from that scope.
 */
internal val ErrorTrackerDefinition: Scope.(DefinitionParameters) -> ErrorTracker = {
    CreditCardTracker(
        analytics = get<CreditCardAnalytics>()
    )
}
