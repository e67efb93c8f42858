/*
 * Registers the caller's routes object as a Koin singleton, so feature code resolves that same
 * instance by type.
 */
package br.com.daldadex.iti.pix.questionsHelp.di.modules

import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
import org.koin.dsl.module

class FeatureRouteModule(externalRoutes: PixQuestionsHelpExternalRoutes) {

    private val module = module {
        single { externalRoutes }
    }

    fun getModules() = listOf(module)

}
