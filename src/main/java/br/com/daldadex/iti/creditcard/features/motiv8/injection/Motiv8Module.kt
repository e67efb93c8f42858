/*
 * Registers one shared Motiv8Tracker in a Koin module, built from a Koin-resolved dependency;
 * getModules wraps that module in a list.
 */
package br.com.daldadex.iti.creditcard.features.motiv8.injection

import br.com.daldadex.iti.creditcard.features.motiv8.tracker.Motiv8Tracker
import org.koin.dsl.module

class Motiv8Module {

    private val module = module {
        single<Motiv8Tracker> { Motiv8Tracker(get()) }
    }

    fun getModules() = listOf(module)
}
