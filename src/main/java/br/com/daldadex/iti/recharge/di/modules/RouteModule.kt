/*
 * Registers the caller-supplied external routes object as a Koin singleton.
 */
package br.com.daldadex.iti.recharge.di.modules

import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import org.koin.dsl.module

fun provideRouteModule(externalRoutes: RechargeExternalRoutes) = module {
    single { externalRoutes }
}
