/*
 * Holds the help feature's own Koin application, which initialize builds from HelpParams.
 */
package br.com.daldadex.iti.help.di

import br.com.daldadex.iti.help.init.HelpParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object HelpKoinContext {
    private lateinit var koinApp: KoinApplication

    /**
     * Throws UninitializedPropertyAccessException if initialize has not run yet.
     */
    fun getKoinApp(): KoinApplication = koinApp

    fun initialize(params: HelpParams) {
        val modules = HelpModuleProvider(params).getModules()
        // The container is kept apart from any global startKoin instance.
        koinApp = koinApplication {
            androidContext(params.getContext())
            modules(modules)
        }
    }
}
