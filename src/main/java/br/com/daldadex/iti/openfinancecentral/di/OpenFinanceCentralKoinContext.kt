/*
 * Builds a separate Koin application for this feature from the caller's params, apart from any
 * global Koin instance; initialize must run before anything reads koinApp.
 */
package br.com.daldadex.iti.openfinancecentral.di

import br.com.daldadex.iti.openfinancecentral.init.OpenFinanceCentralParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object OpenFinanceCentralKoinContext {

    /**
     * Reading this before initialize throws, since it is lateinit; calling initialize again
     * replaces it.
     */
    lateinit var koinApp: KoinApplication

    fun initialize(params: OpenFinanceCentralParams) {
        val moduleProvider = OpenFinanceCentralModuleProvider(
            params = params
        )
        val modules = moduleProvider.createModules()
        koinApp = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
