/*
 * Declares logging hooks for the home delegate provider's creation, external-services setup,
 * redirect-intent lookup and geolocation-aware screen.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

interface HomeDelegateProviderObservability {
    fun tagOnInitExternalServices()

    fun tagOnCreate()

    fun tagGetIntentToRedirect()

    fun tagOpenGeolocationAwareScreen()
}
