/*
 * Builds a Koin application for the card-on-file feature from the parameters the host app
 * supplies. The application is held here rather than started as the global Koin. initialize must
 * run before koinApplication is read, since the lateinit field is empty until then; another call
 * replaces the whole graph. The params module wires the API, repositories, preferences, toggles
 * and trackers, and it is joined with the use case and view model modules.
 */
package br.com.daldadex.iti.managecards.di

import android.content.Context
import br.com.daldadex.iti.managecards.analytics.ManageCardsBaseTracker
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTracker
import br.com.daldadex.iti.managecards.analytics.tracker.ManageCardsAnalyticsTrackerImpl
import br.com.daldadex.iti.managecards.analytics.tracker.OnboardingAnalyticsTracker
import br.com.daldadex.iti.managecards.analytics.tracker.OnboardingAnalyticsTrackerImpl
import br.com.daldadex.iti.managecards.analytics.tracker.VerifyCardAnalyticsTracker
import br.com.daldadex.iti.managecards.analytics.tracker.VerifyCardAnalyticsTrackerImpl
import br.com.daldadex.iti.managecards.data.api.ManageCardsApi
import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import br.com.daldadex.iti.managecards.data.repository.ManageCardsRepository
import br.com.daldadex.iti.managecards.data.repository.VerifyCardRepository
import br.com.daldadex.iti.managecards.di.modules.ManageCardsFeatureToggles
import br.com.daldadex.iti.managecards.di.modules.UseCaseModule
import br.com.daldadex.iti.managecards.di.modules.ViewModelsModule
import br.com.daldadex.iti.managecards.init.ManageCardsParams
import br.com.daldadex.iti.managecards.routes.ManageCardsRoutes
import br.com.daldadex.iti.managecards.routes.ManageCardsRoutesImpl
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The feature's own Koin graph, built by [initialize] from what the app hands in. */
class ManageCardsKoinContext private constructor() {

    private lateinit var koinApp: KoinApplication

    /**
     * Throws UninitializedPropertyAccessException if initialize has not run yet.
     */
    fun koinApplication(): KoinApplication = koinApp

    fun initialize(params: ManageCardsParams) {
        koinApp = koinApplication {
            androidContext(params.context)
            modules(
                paramsModule(params) + UseCaseModule().getModules() + ViewModelsModule().modules
            )
        }
    }

    private fun paramsModule(params: ManageCardsParams): Module = module {
        single { params.externalRoutes }
        single { params.sessionManager }
        single<ManageCardsRoutes> { ManageCardsRoutesImpl() }
        // Single, so the service is created once per graph and shared by both repositories through
        // get().
        single { params.serviceApiBuilder.createService(ManageCardsApi::class) }
        single { ManageCardsRepository(get()) }
        single { VerifyCardRepository(get()) }
        single {
            ManageCardsLocalRepository(
                params.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            )
        }
        // Factories read the toggle repository again each time they are resolved, so a changed
        // toggle shows up on the next injection.
        factory {
            ManageCardsFeatureToggles(params.featureToggleRepository.isFeatureEnabled(TOGGLE_REGISTER_CARD))
        }
        // Two Boolean definitions need these name qualifiers to tell them apart; consumers must
        // ask with the same qualifier.
        factory(named(TOGGLE_VALIDATE_CARD)) { params.featureToggleRepository.isFeatureEnabled(TOGGLE_VALIDATE_CARD) }
        factory(named(TOGGLE_DELETE_CARD)) { params.featureToggleRepository.isFeatureEnabled(TOGGLE_DELETE_CARD) }
        factory { ManageCardsBaseTracker(params.customerType, BASE_PAGE_NAME, params.isLogged) }
        // The ItauAnalytics is passed in as a parameter at injection, not defined in this graph.
        // The base tracker comes from the factory above.
        factory<ManageCardsAnalyticsTracker> { (analytics: ItauAnalytics) -> ManageCardsAnalyticsTrackerImpl(get(), analytics) }
        factory<VerifyCardAnalyticsTracker> { (analytics: ItauAnalytics) -> VerifyCardAnalyticsTrackerImpl(get(), analytics) }
        factory<OnboardingAnalyticsTracker> { (analytics: ItauAnalytics) -> OnboardingAnalyticsTrackerImpl(get(), analytics) }
    }

    companion object {
        /**
         * One shared context per process, since the private constructor stops other instances.
         */
        val instance: ManageCardsKoinContext = ManageCardsKoinContext()

        private const val PREFERENCES_NAME = "managecards_preferences"
        private const val BASE_PAGE_NAME = "GerenciarCartoes"
        /**
         * Public toggle keys; the validate and delete keys also serve as the qualifiers of their
         * factories above.
         */
        const val TOGGLE_REGISTER_CARD = "feat_cardonfile_cadastrarCartão"
        const val TOGGLE_VALIDATE_CARD = "feat_cardonfile_validarCartao"
        const val TOGGLE_DELETE_CARD = "feat_cardonfile_excluirCartão"
    }
}
