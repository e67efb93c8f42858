/*
 * Builds three Koin modules, each registering one error handler as a single, and returns them
 * together from getModules so the caller can load them into Koin.
 */
package br.com.daldadex.iti.openfinancepayment.di.modules

import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerCancelPayment
import br.com.daldadex.iti.openfinancepayment.presentation.error.consent.ErrorHandlerConsent
import br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment.ErrorHandlerMakePayment
import org.koin.core.module.Module
import org.koin.dsl.module

class ErrorHandlerModule {

    /**
     * With single, Koin creates each handler only when it is first requested and then reuses that
     * one instance for every later injection.
     */
    private val errorHandlerConsentModule = module {
        single { ErrorHandlerConsent() }
    }

    private val errorHandlerCancelPayment = module {
        single { ErrorHandlerCancelPayment() }
    }

    private val errorHandlerMakePayment = module {
        single { ErrorHandlerMakePayment() }
    }

    /**
     * Each call builds a new list, but it holds the same module objects, which are created once
     * per ErrorHandlerModule instance.
     */
    fun getModules(): List<Module> = listOf(
        errorHandlerConsentModule,
        errorHandlerCancelPayment,
        errorHandlerMakePayment
    )
}
