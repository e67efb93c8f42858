/*
 * Holds a standalone Koin application for the feature, built from the params' context and modules;
 * initialize must run before koinApp is read, or lateinit throws.
 */
package br.com.daldadex.iti.multiplecard.di

import br.com.daldadex.iti.multiplecard.init.MultipleCardParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object MultiplecardKoinContext {

    lateinit var koinApp: KoinApplication

    /**
     * Calling this again replaces koinApp with a new application.
     */
    fun initialize(params: MultipleCardParams) {
        val modules = ModuleProvider(params).modules

        koinApp = koinApplication {
            androidContext(params.context)
            modules(modules)
        }
    }
}
