/*
 * Binds CheckoutRepository to a single CheckoutRepositoryImpl built from a CheckoutApi resolved
 * from the same Koin container.
 */
package br.com.daldadex.iti.paymentcheckout.di.modules

import br.com.daldadex.iti.paymentcheckout.data.repository.CheckoutRepositoryImpl
import br.com.daldadex.iti.paymentcheckout.data.source.CheckoutApi
import br.com.daldadex.iti.paymentcheckout.domain.repository.CheckoutRepository
import org.koin.dsl.module

class RepositoryModule {

    private val repositoryModuleKoin = module {
        single<CheckoutRepository> {
            // CheckoutApi must be declared in another loaded module, or the repository fails to
            // resolve when first requested.
            val api: CheckoutApi = get()
            CheckoutRepositoryImpl(api)
        }
    }

    fun getModules() = listOf(repositoryModuleKoin)

}
