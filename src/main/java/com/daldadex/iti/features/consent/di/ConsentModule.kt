/*
 * Supplies the consent feature's Dagger bindings. Each remote API is built by ServiceApiBuilder
 * from its interface. The feature toggles are read from SessionUtil under Named qualifiers that
 * every injection site must repeat exactly. The ConsentLocation and ConsentPositiveRegistry
 * interfaces are bound to their Impl classes, and the three screens get a DaggerViewModelFactory
 * wrapping a Provider of their view model. No method carries a scope, so Dagger calls the method
 * again for every injection and each consumer gets its own instance or a freshly read toggle.
 */
package com.daldadex.iti.features.consent.di

import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.consent.support.features.ConsentPositiveRegistry
import br.com.daldadex.iti.geolocation.core.SDKLocationManager
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.provider.DispatcherProvider
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.data.geolocation.ConsentApi
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi
import com.daldadex.iti.features.consent.data.positive.PositiveRegistryApi
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesApi
import com.daldadex.iti.features.consent.data.preferences.CommunicationPreferencesCharonApi
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl
import com.daldadex.iti.features.consent.resolver.ConsentPositiveRegistryImpl
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesAnalytics
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The consent feature's services, location SDK, dispatcher, feature toggles (read from the session),
 * its ConsentLocation and ConsentPositiveRegistry and the view model factories of its screens.
 */
@Module
class ConsentModule {

    /**
     * ServiceApiBuilder turns the interface class into a working client; the four API providers
     * below follow the same pattern.
     */
    @Provides
    fun consentApi(builder: ServiceApiBuilder): ConsentApi = builder.createService(ConsentApi::class)

    @Provides
    fun consentDataLakeApi(builder: ServiceApiBuilder): ConsentDataLakeApi =
        builder.createService(ConsentDataLakeApi::class)

    @Provides
    fun providesPositiveRegistryApi(builder: ServiceApiBuilder): PositiveRegistryApi =
        builder.createService(PositiveRegistryApi::class)

    @Provides
    fun communicationPreferencesApi(builder: ServiceApiBuilder): CommunicationPreferencesApi =
        builder.createService(CommunicationPreferencesApi::class)

    @Provides
    fun providesWhatsappCommunicationPreferenceApi(builder: ServiceApiBuilder): CommunicationPreferencesCharonApi =
        builder.createService(CommunicationPreferencesCharonApi::class)

    /**
     * Qualified as "CoroutineDispatcher" though it returns a DispatcherProvider, so an injection
     * site must ask for DispatcherProvider with that Named value; io maps to Dispatchers.IO.
     */
    @Provides
    @Named("CoroutineDispatcher")
    fun coroutineDispatcher(): DispatcherProvider = object : DispatcherProvider {
        override fun io(): CoroutineDispatcher = Dispatchers.IO
    }

    /**
     * Built fresh on each injection, so two consumers never share one SDKLocationManager through
     * this binding.
     */
    @Provides
    fun sdkLocationManager(): SDKLocationManager = SDKLocationManager.Builder().build()

    /**
     * Each toggle is read from the session when it is injected, not when the module is created, so
     * a change in the session reaches only objects injected after it. ConsentMyPreferencesActivity
     * injects four of these names into its fields.
     */
    @Provides
    @Named("feat_geolocation_consent")
    fun providesGeolocationConsentEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_geolocation_consent")

    @Provides
    @Named("feat_geo_permission_home")
    fun providesGeolocationPermissionEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_geo_permission_home")

    @Provides
    @Named("feat_consent_location_lake")
    fun isConsentSendToDatalakeEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_consent_location_lake")

    @Provides
    @Named("feat_consent_cadastro_positivo")
    fun isPositiveRegistryEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_consent_cadastro_positivo")

    @Provides
    @Named("feat_my_preferences_faq")
    fun isCommunicationPreferencesHelpEnabled(): Boolean = SessionUtil.isFeatureEnabled("feat_my_preferences_faq")

    @Provides
    @Named("feat_my_preferences_communication_preferences")
    fun isCommunicationPreferencesEnabled(): Boolean =
        SessionUtil.isFeatureEnabled("feat_my_preferences_communication_preferences")

    @Provides
    @Named("feat_my_preferences_communication_preferences_whatsapp")
    fun isWhatsappCommunicationPreferenceEnabled(): Boolean =
        SessionUtil.isFeatureEnabled("feat_my_preferences_communication_preferences_whatsapp")

    @Provides
    fun consentActivityService(): ConsentActivityService = ConsentActivityService()

    @Provides
    fun consentMyPreferencesAnalytics(): ConsentMyPreferencesAnalytics = ConsentMyPreferencesAnalytics()

    /**
     * Hands out the injected ConsentLocationImpl under its interface; Dagger has to be able to
     * build ConsentLocationImpl itself for the graph to compile.
     */
    @Provides
    fun providesConsent(impl: ConsentLocationImpl): ConsentLocation = impl

    @Provides
    fun providesConsentPositiveRegistry(impl: ConsentPositiveRegistryImpl): ConsentPositiveRegistry = impl

    /**
     * Taking a Provider instead of a ConsentViewModel means that building the factory builds no
     * view model; one is obtained only when the Provider is asked.
     */
    @Provides
    fun providesConsentViewModelFactory(provider: Provider<ConsentViewModel>) = DaggerViewModelFactory(provider)

    @Provides
    fun providesGeolocationAwareViewModelFactory(provider: Provider<GeolocationAwareViewModel>) =
        DaggerViewModelFactory(provider)

    @Provides
    fun providesConsentMyPreferencesViewModelFactory(provider: Provider<ConsentMyPreferencesViewModel>) =
        DaggerViewModelFactory(provider)
}
