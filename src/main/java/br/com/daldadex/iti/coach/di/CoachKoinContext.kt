/*
 * Builds a standalone Koin application from the params' modules and Android context and stores it
 * in koinApp; initialize must run before koinApp is read, or the lateinit access throws.
 */
package br.com.daldadex.iti.coach.di

import br.com.daldadex.iti.coach.init.CoachParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object CoachKoinContext {

    lateinit var koinApp: KoinApplication

    fun initialize(params: CoachParams) {
        val modules = CoachModuleProvider.collectModules(params)

        koinApp = koinApplication {
            androidContext(params.context)
            modules(modules)
        }
    }
}
