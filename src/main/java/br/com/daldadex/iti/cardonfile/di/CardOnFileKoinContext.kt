/*
 * Builds a standalone Koin application with koinApplication rather than the global one, so the
 * feature's definitions resolve only through getKoinInstance. The params module turns the objects
 * the app hands in into singles and the toggles into factories. The tracker, use case and view
 * model modules are appended after it.
 */
package br.com.daldadex.iti.cardonfile.di

import br.com.daldadex.iti.cardonfile.data.api.CardOnFileApi
import br.com.daldadex.iti.cardonfile.data.repository.CardOnFileRepository
import br.com.daldadex.iti.cardonfile.di.modules.TrackerModule
import br.com.daldadex.iti.cardonfile.di.modules.UseCaseModule
import br.com.daldadex.iti.cardonfile.di.modules.ViewModelsModule
import br.com.daldadex.iti.cardonfile.init.CardOnFileParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The register card flow's own Koin graph, built by [initialize] from what the app hands in. */
object CardOnFileKoinContext {

    /**
     * Unset until initialize runs, so getKoinInstance called before then throws
     * UninitializedPropertyAccessException. A second initialize replaces the whole graph.
     */
    private lateinit var koinApp: KoinApplication

    fun getKoinInstance(): KoinApplication = koinApp

    fun initialize(params: CardOnFileParams) {
        val paramsModule = module {
            single { params.externalRoutes }
            single { params.sessionManager }
            single { params.serviceApiBuilder.createService(CardOnFileApi::class) }
            single { CardOnFileRepository(get()) }
            // Factories re-read the toggle at every injection, so a flag change is seen at the
            // next resolution instead of being fixed at start.
            factory(named(TOGGLE_DOCUMENTS)) { params.featureToggleRepository.isFeatureEnabled(TOGGLE_DOCUMENTS) }
            factory(named(TOGGLE_VALIDATE_CARD)) { params.featureToggleRepository.isFeatureEnabled(TOGGLE_VALIDATE_CARD) }
        }
        koinApp = koinApplication {
            androidContext(params.context)
            modules(
                listOf(paramsModule) + TrackerModule().getModules() + UseCaseModule().getModules() +
                    ViewModelsModule().getModules()
            )
        }
    }

    private const val TOGGLE_DOCUMENTS = "feat_documents_cards"
    private const val TOGGLE_VALIDATE_CARD = "feat_cardonfile_validarCartao"
}
