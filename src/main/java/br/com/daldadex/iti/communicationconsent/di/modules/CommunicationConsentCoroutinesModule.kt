/*
 * Registers the five module-specific coroutine-scope types with Koin, each built by its own create
 * function, and returns them to the caller as a one-element list for loading. All bindings are
 * factories, so the create function runs again on every injection and no single scope object is
 * handed out twice by Koin.
 */
package br.com.daldadex.iti.communicationconsent.di.modules

import br.com.daldadex.iti.communicationconsent.coroutines.CCDefaultCoroutineScope
import br.com.daldadex.iti.communicationconsent.coroutines.CCIOCoroutineScope
import br.com.daldadex.iti.communicationconsent.coroutines.CCMainCoroutineScope
import br.com.daldadex.iti.communicationconsent.coroutines.CCMainImmediateCoroutineScope
import br.com.daldadex.iti.communicationconsent.coroutines.CCUnconfinedCoroutineScope
import br.com.daldadex.iti.communicationconsent.coroutines.createDefaultScope
import br.com.daldadex.iti.communicationconsent.coroutines.createIoScope
import br.com.daldadex.iti.communicationconsent.coroutines.createMainImmediateScope
import br.com.daldadex.iti.communicationconsent.coroutines.createMainScope
import br.com.daldadex.iti.communicationconsent.coroutines.createUnconfinedScope
import org.koin.core.module.Module
import org.koin.dsl.module

internal class CommunicationConsentCoroutinesModule {

    private val koinModule = module {
        // The type argument is the key that consumers ask for, such as the CCIOCoroutineScope that
        // the repository Impls take.
        factory<CCDefaultCoroutineScope> { createDefaultScope() }
        factory<CCIOCoroutineScope> { createIoScope() }
        factory<CCMainCoroutineScope> { createMainScope() }
        factory<CCMainImmediateCoroutineScope> { createMainImmediateScope() }
        factory<CCUnconfinedCoroutineScope> { createUnconfinedScope() }
    }

    internal fun getModules(): List<Module> = listOf(koinModule)
}
