/*
 * Supplies the credentials error screen factory to Koin as one shared instance, built on the first
 * request.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CredentialsErrorScreenFactory
import org.koin.core.module.Module
import org.koin.dsl.module

class ErrorScreenFactoryModule {
    private val errorScreenFactoryKoinModule = module {
        single { CredentialsErrorScreenFactory() }
    }

    fun getModules(): List<Module> = listOf(errorScreenFactoryKoinModule)
}
