/*
 * Holds a standalone Koin application for the setup module, built from SetupParams. initialize
 * must run first, because reading koinApp earlier throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.multiplecardsetup.di

import br.com.daldadex.iti.multiplecardsetup.init.SetupParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object SetupKoinContext {

    lateinit var koinApp: KoinApplication

    fun initialize(params: SetupParams) {
        val modules = createModules(params)
        // koinApplication, unlike startKoin, does not register a global instance, and calling
        // initialize again replaces koinApp.
        koinApp = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
