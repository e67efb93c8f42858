/*
 * Builds and holds the feature's own Koin application from the parameters the host passes in.
 * initialize must run before koinApp is read, or reading it throws. A second call replaces the
 * application.
 */
package br.com.daldadex.iti.openfinancepayment.di

import br.com.daldadex.iti.openfinancepayment.init.OpenFinancePaymentFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object OpenFinancePaymentFeatureKoinContext {

    lateinit var koinApp: KoinApplication

    fun initialize(params: OpenFinancePaymentFeatureParams) {

        val modules = OpenFinancePaymentFeatureModuleProvider(
            params = params
        ).getModules()

        // koinApplication creates a standalone instance that is not registered globally, so only
        // feature components see these definitions.
        koinApp = koinApplication {

            androidContext(params.application)

            modules(modules)
        }
    }
}
