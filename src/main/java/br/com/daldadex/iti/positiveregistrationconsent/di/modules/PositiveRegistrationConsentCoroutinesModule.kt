/*
 * Koin module that supplies the consent feature's IO coroutine scope.
 */
package br.com.daldadex.iti.positiveregistrationconsent.di.modules

import br.com.daldadex.iti.positiveregistrationconsent.coroutines.PRCIOCoroutineScope
import br.com.daldadex.iti.positiveregistrationconsent.coroutines.createIoScope
import org.koin.core.module.Module
import org.koin.dsl.module

internal class PositiveRegistrationConsentCoroutinesModule {
    private val koinModule = module {
        // As a factory, each injection gets a new scope and SupervisorJob. Cancelling one scope
        // leaves the others running.
        factory<PRCIOCoroutineScope> { createIoScope() }
    }

    internal val modules: List<Module>
        get() = listOf(koinModule)
}
