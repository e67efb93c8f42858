/*
 * Builds a Koin module that hands out the given session provider as one shared singleton instance.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageSessionProvider

import org.koin.dsl.module

fun sessionModuleProvider(
    chargebackSessionProvider: MyBusinessManageSessionProvider
) = module(override = false) {
    single { chargebackSessionProvider }
}
