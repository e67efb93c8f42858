/*
 * Provides helpers built from the Application: a new StringResourcesProvider on each request, and
 * one CCNetworkHandler shared by every consumer, including the repositories' connectivity checks.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import android.app.Application
import br.com.daldadex.iti.communicationconsent.extension.CCNetworkHandler
import br.com.daldadex.iti.communicationconsent.ui.common.StringResourcesProvider
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentExtrasModule(private val application: Application) {

    private val koinModule = module {
        factory { StringResourcesProvider(application) }
        single { CCNetworkHandler(application) }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}
