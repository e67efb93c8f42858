/*
 * Turns GeolocationConsentParams into the full list of Koin modules that
 * GeolocationConsentKoinContext loads. The analytics, external routes, API builder and application
 * parameters each go to the module group that needs them. The view model, use case, repository and
 * coroutines groups take no parameters.
 */
package br.com.daldadex.iti.geolocationconsent.di

import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentApiModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentCoroutinesModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentExtrasModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentRepositoryModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentRouteModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentTrackerModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentUseCaseModule
import br.com.daldadex.iti.geolocationconsent.di.modules.GeolocationConsentViewModelsModule
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsentParams
import org.koin.core.module.Module

class GeolocationConsentModuleProvider(
  private val params: GeolocationConsentParams
) {

  fun buildModules(): List<Module> {
    // Each group yields its own collection of modules, and flatten joins them into one list in the
    // order written here.
    return listOf(
      GeolocationConsentViewModelsModule().getViewModelModules(),
      GeolocationConsentTrackerModule(params.analytics).getModules(),
      GeolocationConsentRouteModule(params.externalRoutes).getModules(),
      GeolocationConsentApiModule(params.apiBuilder).getModules(),
      GeolocationConsentUseCaseModule().getModules(),
      GeolocationConsentRepositoryModule().getModules(),
      GeolocationConsentCoroutinesModule().getModules(),
      GeolocationConsentExtrasModule(params.application).getModules()
    ).flatten()
  }
}
