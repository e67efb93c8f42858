package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.routes.OnboardRouteImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's routes out of the onboarding and the onboarding's own screens. */
internal class OnboardRouteModule(private val externalRoutes: OnboardExternalRoutes) {

    private val module = module {
        single<OnboardExternalRoutes> { externalRoutes }
        single<OnboardRoute> { OnboardRouteImpl() }
    }

    fun getModules(): List<Module> = listOf(module)
}
