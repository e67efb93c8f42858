/*
 * Turns the HUB_TOGGLE state from the HubModule's toggle provider into the HubEnabled that Koin
 * hands out.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.presentation.HubEnabled
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HubEnabledDefinition(
    private val module: HubModule
) : (Scope, DefinitionParameters) -> HubEnabled {
    /**
     * A missing toggle, a null state or a state of another type yields a default HubEnabled.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HubEnabled =
        module.creditCardParams.toggleProvider.getToggle("HUB_TOGGLE")?.state as? HubEnabled
            ?: HubEnabled()
}
