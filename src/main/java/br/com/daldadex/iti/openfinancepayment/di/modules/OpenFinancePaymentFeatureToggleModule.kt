/*
 * Wraps a caller-supplied feature toggle object in one Koin module so it can be injected, and
 * returns that module from getModules.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import org.koin.core.module.Module
import org.koin.dsl.module

class OpenFinancePaymentFeatureToggleModule(
    openFinancePaymentFeaturesToggle: OpenFinancePaymentFeaturesToggle
) {

    private val featureToggleModule = module {
        // The lambda returns the constructor argument, so Koin hands out that caller-made instance
        // instead of building its own.
        single { openFinancePaymentFeaturesToggle }
    }

    fun getModules(): List<Module> = listOf(featureToggleModule)
}
