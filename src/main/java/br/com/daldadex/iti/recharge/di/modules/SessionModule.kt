/*
 * Builds a Koin module that returns the given session provider instance wherever it is resolved.
 */
package br.com.daldadex.iti.recharge.di.modules

import br.com.daldadex.iti.recharge.init.RechargeSessionProvider
import org.koin.dsl.module

fun provideRechargeSessionModule(sessionProvider: RechargeSessionProvider) = module {
    single { sessionProvider }
}
