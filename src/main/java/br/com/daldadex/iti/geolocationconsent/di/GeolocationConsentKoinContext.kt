/*
 * Holds the isolated Koin application that every GeolocationConsentKoinComponent resolves from,
 * built from caller-supplied parameters.
 */
package br.com.daldadex.iti.geolocationconsent.di

import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsentParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object GeolocationConsentKoinContext {

  /**
   * Must be assigned by initKoinContext before any component resolves a dependency, or reading it
   * throws UninitializedPropertyAccessException.
   */
  lateinit var koinApplication: KoinApplication

  fun initKoinContext(params: GeolocationConsentParams) {
    val modulesList = GeolocationConsentModuleProvider(params).buildModules()
    // Each call builds a new standalone application and replaces the previous one, without
    // registering it as the global Koin.
    koinApplication = koinApplication {
      androidContext(params.application)
      modules(modulesList)
    }
  }
}
