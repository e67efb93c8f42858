/*
 * Registers the feature's API service as a Koin singleton built by the supplied ServiceApiBuilder.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.domain.api.PositiveRegistryApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentApiModule(private val apiBuilder: ServiceApiBuilder) {
	private val apiModule = module {
		// With single, createService runs only on first resolution; the cast throws if the builder
		// returns another type.
		single { apiBuilder.createService(PositiveRegistryApi::class) as PositiveRegistryApi }
	}

	internal val modules: List<Module>
		get() = listOf(apiModule)
}
