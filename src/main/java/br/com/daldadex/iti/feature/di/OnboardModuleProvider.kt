/*
 * Collects the onboarding feature's Koin modules into one flat list. Each group is built from the
 * part of OnboardFeatureParams it depends on: analytics, tracker, external routes, API builder,
 * session provider or application. Groups without parameters are constructed empty.
 * OnboardKoinContext calls createModules each time it initializes.
 */
package br.com.daldadex.iti.feature.di

import br.com.daldadex.iti.feature.di.modules.CustomViewsModule
import br.com.daldadex.iti.feature.di.modules.OnboardApiModule
import br.com.daldadex.iti.feature.di.modules.OnboardApiRepositoryModule
import br.com.daldadex.iti.feature.di.modules.OnboardCoroutinesModule
import br.com.daldadex.iti.feature.di.modules.OnboardExtrasModule
import br.com.daldadex.iti.feature.di.modules.OnboardMappersModule
import br.com.daldadex.iti.feature.di.modules.OnboardRouteModule
import br.com.daldadex.iti.feature.di.modules.OnboardSaveUserDataModule
import br.com.daldadex.iti.feature.di.modules.OnboardSessionModule
import br.com.daldadex.iti.feature.di.modules.OnboardTrackerModule
import br.com.daldadex.iti.feature.di.modules.OnboardUseCasesModule
import br.com.daldadex.iti.feature.di.modules.ViewModelModule
import br.com.daldadex.iti.feature.init.OnboardFeatureParams
import org.koin.core.module.Module

/**
 * Classe responsável por expor os módulos do Koin para o DI.
 */
internal class OnboardModuleProvider(
    private val params: OnboardFeatureParams
) {
    /**
     * Every group is constructed anew on each call and yields a list, so flatten concatenates them
     * in the written order. ViewModelModule exposes its list through a modules property, while the
     * others use getModules.
     */
    internal fun createModules(): List<Module> {
        return listOf(
            ViewModelModule().modules,
            OnboardTrackerModule(params.getAnalytics()).getModules(),
            OnboardRouteModule(params.getExternalRoutes()).getModules(),
            OnboardApiModule(params.getApiBuilder()).getModules(),
            OnboardUseCasesModule().getModules(),
            OnboardApiRepositoryModule(params.getTracker()).getModules(),
            OnboardCoroutinesModule().getModules(),
            CustomViewsModule().getModules(),
            OnboardSessionModule(params.getSessionProvider()).getModules(),
            OnboardExtrasModule(params.getApplication()).getModules(),
            OnboardSaveUserDataModule().getModules(),
            OnboardMappersModule().getModules()
        ).flatten()
    }
}
