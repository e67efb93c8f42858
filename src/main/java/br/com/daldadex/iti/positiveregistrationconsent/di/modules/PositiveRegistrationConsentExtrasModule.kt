/*
 * Koin bindings of helpers built on the Application: string resources and the network check.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import android.app.Application
import br.com.daldadex.iti.positiveregistrationconsent.extension.NetworkHandler
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.StringResourcesProvider
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentExtrasModule(private val application: Application) {
    private val koinModule = module {
        // factory: a new provider for each injection.
        factory { StringResourcesProvider(application) }
        // single: one NetworkHandler for the whole Koin context, shared by every user.
        single { NetworkHandler(application) }
    }

    internal val modules: List<Module>
        get() = listOf(koinModule)
}
