/*
 * Puts all the feature's Koin modules into one list, giving each module class only the part of
 * CommunicationConsentParams it needs: analytics, external routes, the API builder or the Android
 * application.
 */
package br.com.daldadex.iti.communicationconsent.di

import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentApiModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentCoroutinesModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentExtrasModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentMapperModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentRepositoryModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentRouteModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentTrackerModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentUseCaseModule
import br.com.daldadex.iti.communicationconsent.di.modules.CommunicationConsentViewModelsModule
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsentParams
import org.koin.core.module.Module

class CommunicationConsentModuleProvider(private val params: CommunicationConsentParams) {
    /**
     * Each call creates new module classes, so the definitions they hold are tied to the params
     * given to this provider.
     */
    fun getModules(): List<Module> {
        // Each module class returns a List<Module>, so flatten joins those lists in this order
        // into the single flat list that koinApplication's modules call takes.
        return listOf(
            CommunicationConsentViewModelsModule().getModules(),
            CommunicationConsentTrackerModule(params.analytics).getModules(),
            CommunicationConsentRouteModule(params.externalRoutes).getModules(),
            CommunicationConsentApiModule(params.apiBuilder).getModules(),
            CommunicationConsentMapperModule().getModules(),
            CommunicationConsentUseCaseModule().getModules(),
            CommunicationConsentRepositoryModule().getModules(),
            CommunicationConsentCoroutinesModule().getModules(),
            CommunicationConsentExtrasModule(params.application).getModules()
        ).flatten()
    }
}
