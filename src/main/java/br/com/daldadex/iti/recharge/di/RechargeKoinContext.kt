/*
 * Builds a separate Koin application for the recharge feature and keeps it in a companion
 * property. The application context comes from the given params, and so do the route and session
 * modules. Start must run before koinContext or koinApp is read.
 */
package br.com.daldadex.iti.recharge.di

import br.com.daldadex.iti.recharge.di.modules.provideRechargeSessionModule
import br.com.daldadex.iti.recharge.di.modules.provideRouteModule
import br.com.daldadex.iti.recharge.init.RechargeParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The recharge feature's own Koin application, made by [start] from the params the app hands in.
 */
class RechargeKoinContext private constructor(private val koinApplication: KoinApplication) {

    fun koinApp(): KoinApplication = koinApplication

    companion object {
        /**
         * Reading this before start has run throws UninitializedPropertyAccessException. Only
         * start can assign it.
         */
        lateinit var koinContext: RechargeKoinContext
            private set

        fun start(params: RechargeParams) {
            // Each start call builds a new application and replaces the one held before.
            koinContext = RechargeKoinContext(
                koinApplication {
                    androidContext(params.application)
                    // The route module is registered first, then the session module, each built
                    // from the matching params field.
                    modules(
                        provideRouteModule(params.externalRoutes),
                        provideRechargeSessionModule(params.sessionProvider)
                    )
                }
            )
        }
    }
}
