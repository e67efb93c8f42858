/*
 * Holds a standalone Koin application for the credit card feature, built from the host's
 * parameters and not started globally, so its definitions stay separate from the host's Koin.
 */
package br.com.daldadex.iti.creditcard.injection

import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object CreditCardKoinContext {

    /**
     * Reading this before initialize runs throws UninitializedPropertyAccessException.
     */
    lateinit var koinApp: KoinApplication

    fun initialize(params: CreditCardFeatureParams) {

        val modules = CreditCardModuleProvider(params).getModules()

        koinApp = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
