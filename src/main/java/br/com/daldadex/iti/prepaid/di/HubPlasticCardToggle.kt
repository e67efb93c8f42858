/*
 * Koin definition that answers whether the hub plastic card feature is on by asking the feature
 * toggle repository for the "feat_hub_plastic_card" key each time it is invoked.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HubPlasticCardToggle(
    private val repository: FeatureToggleRepository
) : (Scope, DefinitionParameters) -> Boolean {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        isHubPlasticCardEnabled(scope, parameters)

    /**
     * Scope and parameters are ignored, so the result depends only on the repository.
     */
    private fun isHubPlasticCardEnabled(scope: Scope, parameters: DefinitionParameters): Boolean =
        repository.isEnabled("feat_hub_plastic_card")
}
