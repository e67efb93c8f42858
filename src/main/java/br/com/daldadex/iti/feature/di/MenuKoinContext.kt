/*
 * Builds the menu feature's own isolated Koin application from its params, kept apart from any
 * global Koin instance.
 */
package br.com.daldadex.iti.feature.di

import android.content.Context
import br.com.daldadex.iti.feature.init.MenuParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object MenuKoinContext {
    lateinit var koinApp: KoinApplication

    /**
     * Must run before koinApp is read, because reading it earlier throws; a second call replaces
     * the application.
     */
    internal fun initialize(params: MenuParams) {
        val mModules = MenuModuleProvider.createModules(params)

        koinApp = koinApplication {
            androidContext(params.getApplication() as Context)
            modules(mModules)
        }
    }
}
