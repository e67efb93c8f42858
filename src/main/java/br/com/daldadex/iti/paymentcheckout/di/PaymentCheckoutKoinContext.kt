/*
 * Builds a separate Koin container for the checkout feature from its params and keeps it in this
 * singleton so later lookups can use it.
 */
package br.com.daldadex.iti.paymentcheckout.di

import br.com.daldadex.iti.paymentcheckout.init.PaymentCheckoutFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object PaymentCheckoutKoinContext {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, and calling
     * initialize again replaces the container.
     */
    lateinit var koinApp: KoinApplication

    fun initialize(params: PaymentCheckoutFeatureParams) {
        val moduleProvider: PaymentCheckoutModuleProvider =
            PaymentCheckoutModuleProvider(params)
        val modules = moduleProvider.createModules()
        koinApp = koinApplication {
            androidContext(params.application)
            modules(modules)
        }
    }
}
