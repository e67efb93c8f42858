/*
 * Registers the three feature flags on a Koin module, each as a Boolean named by its feature key
 * and computed by a toggle class that reads the shared repository.
 */
package br.com.daldadex.iti.prepaid.di

import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository

import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal class FeatureToggleModuleDefinitions(
    private val repository: FeatureToggleRepository,
) : (Module) -> Unit {
    override fun invoke(module: Module) = module.registerFeatureToggles()

    // Each toggle is exposed as a Boolean qualified by its feature key
    private fun Module.registerFeatureToggles() {
        // Factories re-run the toggle on every lookup, so a consumer gets the repository's value
        // at resolve time. Each qualifier name must equal the key its toggle queries.
        factory<Boolean>(named("feat_prepaid_reissue_new"), definition = ReissueNewToggle(repository))
        factory<Boolean>(named("feat_address_prepaid"), definition = AddressPrepaidToggle(repository))
        factory<Boolean>(named("feat_hub_plastic_card"), definition = HubPlasticCardToggle(repository))
    }
}
