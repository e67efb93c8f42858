/*
 * Registers the two checkout use cases in one Koin module and hands it out as a list; both use
 * cases are given the same CheckoutRepository from the graph.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.domain.repository.CheckoutRepository
import br.com.daldadex.iti.paymentcheckout.domain.usecase.ListCredentialsUseCase
import br.com.daldadex.iti.paymentcheckout.domain.usecase.UpdateDuePaymentQRCodeAndCredentialsUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {
    private val useCasesModuleKoin = module {
        // Each single is built once, on first request, and reused afterwards.
        single {
            ListCredentialsUseCase(get<CheckoutRepository>())
        }
        single {
            UpdateDuePaymentQRCodeAndCredentialsUseCase(get<CheckoutRepository>())
        }
    }

    fun getModules(): List<Module> = listOf(useCasesModuleKoin)
}
