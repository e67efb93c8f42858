/*
 * Gathers the feature's Koin modules from eight module classes into one flat list, handing each
 * class only the part of the params it needs (analytics, routes, API builder or extras).
 */
package br.com.daldadex.iti.positiveregistrationconsent.di

import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentApiModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentCoroutinesModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentExtrasModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentRepositoryModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentRouteModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentTrackerModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentUseCaseModule
import br.com.daldadex.iti.positiveregistrationconsent.di.modules.PositiveRegistrationConsentViewModelsModule
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsentParams
import org.koin.core.module.Module

/**
 * params is kept only to pass its fields to the module classes when modules is read.
 */
internal class PositiveRegistrationConsentModuleProvider(
	private val params: PositiveRegistrationConsentParams
) {
	/**
	 * Being a custom getter, each read builds fresh module holders and Koin modules rather than
	 * caching them; the Koin context reads it once during initialization.
	 */
	internal val modules: List<Module>
		get() = listOf(
			PositiveRegistrationConsentViewModelsModule().modules,
			PositiveRegistrationConsentTrackerModule(params.analytics).getModules(),
			PositiveRegistrationConsentRouteModule(params.routes).getModules(),
			PositiveRegistrationConsentApiModule(params.serviceApiBuilder).modules,
			PositiveRegistrationConsentUseCaseModule().getModules(),
			PositiveRegistrationConsentRepositoryModule().modules,
			PositiveRegistrationConsentCoroutinesModule().modules,
			PositiveRegistrationConsentExtrasModule(params.extras).modules
		)
			.flatten()
}
