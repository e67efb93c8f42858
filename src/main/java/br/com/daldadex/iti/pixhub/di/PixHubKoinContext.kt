/*
 * Builds and holds a private Koin application for the hub, kept apart from any global Koin
 * instance. start turns the host's PixHubParams into a feature module of singletons: preferences,
 * toggles, routes and the services made by the api builder. It adds the repositories, a toggle
 * verification factory and a redirection strategy factory, then merges the tracker, use case and
 * view model modules. getKoinApplication hands that container to callers such as PixHubRoutesImpl,
 * so start must run before any of them.
 */
package br.com.daldadex.iti.pixhub.di

import android.app.Activity
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.core.data.repository.PixFlowToggleRepository
import br.com.daldadex.iti.pix.core.data.repository.PixFlowToggleRepositoryImpl
import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.core.data.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyApi
import br.com.daldadex.iti.pix.core.data.repository.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.core.domain.mapper.PixKeyMapper
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.di.modules.TrackerModule
import br.com.daldadex.iti.pixhub.di.modules.UseCaseModule
import br.com.daldadex.iti.pixhub.di.modules.ViewModelsModule
import br.com.daldadex.iti.pixhub.init.PixHub
import br.com.daldadex.iti.pixhub.init.PixHubParams
import br.com.daldadex.iti.pixhub.presentation.redirection.PixRedirectionViewModel
import br.com.daldadex.iti.pixhub.presentation.redirection.strategy.PixKeyRedirectionHubStrategy
import br.com.daldadex.iti.pixhub.presentation.redirection.strategy.PixKeyRedirectionStrategy
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerification
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The hub's own Koin container: the host's params, the pix services built by its api builder, the
 * repositories, use cases, trackers and view models. A new start replaces the container.
 */
object PixHubKoinContext {

    /**
     * Qualifier names: both preference files are of type SharedPreferences, so a get() can tell
     * them apart only by named(...).
     */
    const val EMV_PIX_PREFERENCES = "emvPixSharedPreferences"
    const val TEST_AB_PREFERENCES = "testABSharedPreferences"

    /**
     * Null until start runs, then replaced by each later start.
     */
    private var koinApplication: KoinApplication? = null

    fun start(params: PixHubParams) {
        // Closes the previous container first, so its singletons do not outlive a restart with new
        // params.
        koinApplication?.close()
        val featureModule = module {
            // Each single is created lazily on first get() and reads the params captured by this
            // start call.
            single { params.externalRoutes }
            single { params.inAppNotificationService }
            single { params.toggleRepository }
            single { params.secureStorageContract }
            single { params.pixHubPreferences }
            single(named(EMV_PIX_PREFERENCES)) { params.emvPixSharedPreferences }
            single(named(TEST_AB_PREFERENCES)) { params.testABSharedPreferences }
            // Read once on first resolution and then cached, so a later toggle change is seen only
            // after start runs again.
            single(named("feat_hub_pix")) { params.toggleRepository.isFeatureEnabled("feat_hub_pix") }
            single(named("MAX_PF_LIST_SIZE")) { params.maxPfListSize }
            single(named("MAX_PJ_LIST_SIZE")) { params.maxPjListSize }
            single { SessionManager(params.sessionParamsProvider) }
            // androidContext() here is params.application, set in the koinApplication block below.
            single { ItauAnalytics(androidContext()) }
            single<DispatcherProvider> { DefaultDispatcherProvider() }
            // Both API services are bound by type; the repositories below receive them through
            // get().
            single { params.apiBuilder.createService(PixKeyApi::class) }
            single { params.apiBuilder.createService(PixKeyCharonApi::class) }
            // The get() calls resolve by parameter type from this and the merged modules; a
            // missing binding fails when the repository is first resolved.
            single<PixKeyRepository> { PixKeyRepositoryImpl(get(), get(), get(), PixKeyMapper()) }
            single<PixFlowToggleRepository> { PixFlowToggleRepositoryImpl(get(), get(), get()) }
            factory { PixToggleVerification(get()) }
            // Must be resolved with parametersOf(activity, openReceivePix). The activity must be
            // an AppCompatActivity or the cast throws ClassCastException, and the view model is
            // taken from that activity.
            factory<PixKeyRedirectionStrategy> { (activity: Activity, openReceivePix: Boolean) ->
                PixKeyRedirectionHubStrategy(
                    activity,
                    (activity as AppCompatActivity).getViewModel<PixRedirectionViewModel>(),
                    PixHub.getRoutes(),
                    openReceivePix,
                    get()
                )
            }
        }
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                listOf(featureModule) +
                    TrackerModule().getModules() +
                    UseCaseModule().getModules() +
                    ViewModelsModule().getModules()
            )
        }
    }

    /**
     * Throws IllegalStateException with this message until start has run.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "PixHub.initialize was not called" }
}
