/*
 * Declares Koin bindings for five coroutine scope types, each built by its matching new...Scope
 * function, and returns them in a one-module list for Koin to load.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.coroutines.GCDefaultCoroutineScope
import br.com.daldadex.iti.geolocationconsent.coroutines.GCIOCoroutineScope
import br.com.daldadex.iti.geolocationconsent.coroutines.GCMainCoroutineScope
import br.com.daldadex.iti.geolocationconsent.coroutines.GCMainImmediateCoroutineScope
import br.com.daldadex.iti.geolocationconsent.coroutines.GCUnconfinedCoroutineScope
import br.com.daldadex.iti.geolocationconsent.coroutines.newDefaultScope
import br.com.daldadex.iti.geolocationconsent.coroutines.newIOScope
import br.com.daldadex.iti.geolocationconsent.coroutines.newMainScope
import br.com.daldadex.iti.geolocationconsent.coroutines.newMainImmediateScope
import br.com.daldadex.iti.geolocationconsent.coroutines.newUnconfinedScope

import org.koin.core.module.Module
import org.koin.dsl.module

class GeolocationConsentCoroutinesModule {

    private val module = module {
        // With factory, Koin calls the builder on every injection, so each consumer gets its own
        // scope instance rather than a shared one.
        factory<GCDefaultCoroutineScope> { newDefaultScope() }
        factory<GCIOCoroutineScope> { newIOScope() }
        factory<GCMainCoroutineScope> { newMainScope() }
        factory<GCMainImmediateCoroutineScope> { newMainImmediateScope() }
        factory<GCUnconfinedCoroutineScope> { newUnconfinedScope() }
    }

    /**
     * The module is built once per instance of this class, so repeated calls return the same
     * Module object.
     */
    fun getModules(): List<Module> = listOf(module)

}
