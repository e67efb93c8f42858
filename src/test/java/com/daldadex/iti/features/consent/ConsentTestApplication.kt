package com.daldadex.iti.features.consent

import android.app.Application
import android.content.Intent
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.consent.data.geolocation.repository.CheckGeolocationPermissionsRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.GetGeolocationConsentRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.RegisterGeolocationConsentRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.RequestGeolocationPermissionsRepository
import com.daldadex.iti.features.consent.data.geolocation.repository.UpdateGeolocationConsentRepository
import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository
import com.daldadex.iti.features.consent.di.ConsentModule
import com.daldadex.iti.features.consent.domain.geolocation.usecase.CheckGeolocationPermissionsUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RegisterGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.RequestGeolocationPermissionUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveGeolocationUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveLocationForFraudUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.ResolveShowGeolocationAwareUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake.SendInfoToDatalakeUseCase
import com.daldadex.iti.features.consent.domain.positive.usecase.GetPositiveRegistryStatusUseCase
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryStatusUseCase
import com.daldadex.iti.features.consent.domain.positive.usecase.ResolvePositiveRegistryUseCase
import com.daldadex.iti.features.consent.extensions.NetworkHandler
import com.daldadex.iti.features.consent.resolver.ConsentLocationImpl
import com.daldadex.iti.features.consent.resolver.ConsentPositiveRegistryImpl
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivity_MembersInjector
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentViewModel
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity_MembersInjector
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareViewModel
import com.daldadex.iti.features.consent.ui.positive.PositiveCreditRegistryService
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesActivity_MembersInjector
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesUtil
import com.daldadex.iti.features.consent.ui.preferences.ConsentMyPreferencesViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlin.reflect.KClass
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Wires the consent feature as the app component does (ConsentModule's providers, the part's own
 * repositories and use cases, one location SDK) against a MockWebServer on this machine, and
 * injects its screens through their MembersInjectors. The app's router answers with an Intent
 * named after the member called.
 */
class ConsentTestApplication : Application(), HasAndroidInjector {
    val server = MockWebServer()

    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/charon/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, method, _ ->
        Intent("consent.test.${method.name}")
    } as ModularizationRouter

    val module = ConsentModule()
    private val dispatcher by lazy { module.coroutineDispatcher() }
    private val networkHandler by lazy { NetworkHandler(this) }
    private val sdkLocationManager by lazy { module.sdkLocationManager() }
    private val consentApi by lazy { module.consentApi(apiBuilder) }

    private fun getGeolocationConsentUseCase() =
        GetGeolocationConsentUseCase(GetGeolocationConsentRepository(networkHandler, consentApi, dispatcher))

    private fun updateGeolocationConsentUseCase() =
        UpdateGeolocationConsentUseCase(UpdateGeolocationConsentRepository(networkHandler, consentApi, dispatcher))

    private fun checkPermissionsUseCase() =
        CheckGeolocationPermissionsUseCase(CheckGeolocationPermissionsRepository(sdkLocationManager))

    private fun locationInformationRepository() = GetLocationInformationRepository(sdkLocationManager, dispatcher)

    private fun sendInfoToDatalakeUseCase() = SendInfoToDatalakeUseCase(
        PostConsentDataLakeRepository(networkHandler, module.consentDataLakeApi(apiBuilder), dispatcher),
        module.isConsentSendToDatalakeEnabled()
    )

    private fun positiveRegistryStatusUseCase() = GetPositiveRegistryStatusUseCase(
        GetPositiveRegistryRepository(networkHandler, module.providesPositiveRegistryApi(apiBuilder), dispatcher)
    )

    val consentLocation by lazy {
        module.providesConsent(
            ConsentLocationImpl(
                this,
                ResolveGeolocationUseCase(
                    getGeolocationConsentUseCase(),
                    locationInformationRepository(),
                    module.consentActivityService(),
                    module.providesGeolocationConsentEnabled()
                ),
                ResolveLocationForFraudUseCase(
                    GetLocationForFraudRepository(sdkLocationManager, dispatcher),
                    locationInformationRepository()
                ),
                ResolveShowGeolocationAwareUseCase(checkPermissionsUseCase(), module.providesGeolocationPermissionEnabled()),
                sendInfoToDatalakeUseCase(),
                sdkLocationManager
            )
        )
    }

    val positiveRegistry by lazy {
        module.providesConsentPositiveRegistry(
            ConsentPositiveRegistryImpl(
                ResolvePositiveRegistryUseCase(
                    positiveRegistryStatusUseCase(), PositiveCreditRegistryService(), module.isPositiveRegistryEnabled()
                ),
                ResolvePositiveRegistryStatusUseCase(positiveRegistryStatusUseCase(), module.isPositiveRegistryEnabled())
            )
        )
    }

    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is ConsentActivity -> ConsentActivity_MembersInjector(
                Provider {
                    module.providesConsentViewModelFactory(Provider {
                        ConsentViewModel(
                            RegisterGeolocationConsentUseCase(
                                RegisterGeolocationConsentRepository(networkHandler, consentApi, dispatcher)
                            )
                        )
                    })
                }
            ).injectMembers(target)
            is GeolocationAwareActivity -> GeolocationAwareActivity_MembersInjector(
                Provider {
                    module.providesGeolocationAwareViewModelFactory(Provider {
                        GeolocationAwareViewModel(
                            RequestGeolocationPermissionUseCase(
                                RequestGeolocationPermissionsRepository(sdkLocationManager, dispatcher)
                            ),
                            checkPermissionsUseCase()
                        )
                    })
                },
                Provider { consentLocation }
            ).injectMembers(target)
            is ConsentMyPreferencesActivity -> ConsentMyPreferencesActivity_MembersInjector(
                Provider { router },
                Provider {
                    module.providesConsentMyPreferencesViewModelFactory(Provider {
                        ConsentMyPreferencesViewModel(
                            ConsentMyPreferencesUtil(
                                this,
                                getGeolocationConsentUseCase(),
                                updateGeolocationConsentUseCase(),
                                module.consentMyPreferencesAnalytics()
                            ),
                            module.providesGeolocationConsentEnabled(),
                            module.isCommunicationPreferencesHelpEnabled()
                        )
                    })
                },
                Provider { module.providesGeolocationConsentEnabled() },
                Provider { module.isPositiveRegistryEnabled() },
                Provider { module.isCommunicationPreferencesEnabled() },
                Provider { module.isWhatsappCommunicationPreferenceEnabled() }
            ).injectMembers(target)
        }
    }

    override fun onTerminate() {
        server.shutdown()
        super.onTerminate()
    }
}
