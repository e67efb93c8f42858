/*
 * Registers the authentication use case as a Koin singleton.
 */
package br.com.daldadex.iti.benefitsstore.injection.modules

import br.com.daldadex.iti.benefitsstore.domain.usecase.GetUserAuthenticationUseCase
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import org.koin.dsl.module

class UseCaseModule {

    private val useCasesModuleKoin = module {
        single {
            // The first argument comes from the container, but the IO dispatcher is built here
            // instead of being injected.
            GetUserAuthenticationUseCase(get(), DefaultDispatcherProvider().io())
        }
    }

    fun getModules() = listOf(useCasesModuleKoin)
}
