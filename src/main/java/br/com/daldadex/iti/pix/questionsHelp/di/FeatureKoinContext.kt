/*
 * Builds a separate Koin application from the caller's parameters, merging the route, tracker and
 * view-model module lists into one container.
 */
package br.com.daldadex.iti.pix.questionsHelp.di

import br.com.daldadex.iti.pix.questionsHelp.di.modules.FeatureRouteModule
import br.com.daldadex.iti.pix.questionsHelp.di.modules.TrackerModule
import br.com.daldadex.iti.pix.questionsHelp.di.modules.ViewModelsModule
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object FeatureKoinContext {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException; a second
     * initialize replaces it.
     */
    lateinit var koinApp: KoinApplication
        private set

    fun initialize(params: PixQuestionsHelpFeatureParams) {
        val modules = listOf(
            FeatureRouteModule(params.externalRoutes).getModules(),
            TrackerModule(params.analytics).getModules(),
            ViewModelsModule().getModules()
        ).flatten()

        // koinApplication does not start global Koin, so these definitions resolve only through
        // koinApp.
        koinApp = koinApplication {
            androidContext(params.context)
            modules(modules)
        }
    }
}
