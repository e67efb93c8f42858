package br.com.daldadex.iti.geolocationconsent.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface GeolocationConsentKoinComponent : KoinComponent {
  // Resolves dependencies from the module's own Koin application instead of the global one
  override fun getKoin(): Koin = GeolocationConsentKoinContext.koinApplication.koin
}
