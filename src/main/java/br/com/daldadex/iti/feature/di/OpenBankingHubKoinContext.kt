/*
 * Sets up the open banking hub feature's isolated Koin application, with the params' application
 * as Android context and modules from OpenBankingHubModuleProvider.
 */
package br.com.daldadex.iti.feature.di

import android.content.Context
import br.com.daldadex.iti.feature.init.OpenBankingHubParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object OpenBankingHubKoinContext {
    /**
     * Unset until initialize runs, so reading it earlier throws.
     */
    lateinit var koinApp: KoinApplication

    internal fun initialize(params: OpenBankingHubParams) {
        val mModules = OpenBankingHubModuleProvider.createModules(params)

        koinApp = koinApplication {
            androidContext(params.getApplication() as Context)
            modules(mModules)
        }
    }
}
