/*
 * Binds four fetch use-case interfaces to their implementations as Koin singletons, each
 * constructed with an ItiManiaRepository resolved from the container. No repository binding exists
 * here, so this module only works when loaded together with a module that provides one before any
 * of these use cases is requested.
 */
package br.com.daldadex.iti.itimania.di.modules

import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import br.com.daldadex.iti.itimania.domain.usecase.faq.FetchItiManiaFaqUseCase
import br.com.daldadex.iti.itimania.domain.usecase.faq.FetchItiManiaFaqUseCaseImpl
import br.com.daldadex.iti.itimania.domain.usecase.itimania.FetchItiManiaUseCase
import br.com.daldadex.iti.itimania.domain.usecase.itimania.FetchItiManiaUseCaseImpl
import br.com.daldadex.iti.itimania.domain.usecase.itimaniav2.FetchItiManiaV2UseCase
import br.com.daldadex.iti.itimania.domain.usecase.itimaniav2.FetchItiManiaV2UseCaseImpl
import br.com.daldadex.iti.itimania.domain.usecase.terms.FetchItiManiaTermsUseCase
import br.com.daldadex.iti.itimania.domain.usecase.terms.FetchItiManiaTermsUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {
    private val koinModule: Module = module {
        single<FetchItiManiaUseCase> { FetchItiManiaUseCaseImpl(get<ItiManiaRepository>()) }
        single<FetchItiManiaTermsUseCase> { FetchItiManiaTermsUseCaseImpl(get<ItiManiaRepository>()) }
        single<FetchItiManiaV2UseCase> { FetchItiManiaV2UseCaseImpl(get<ItiManiaRepository>()) }
        single<FetchItiManiaFaqUseCase> { FetchItiManiaFaqUseCaseImpl(get<ItiManiaRepository>()) }
    }

    /**
     * Returns a one-element list so callers can concatenate it with the other module lists.
     */
    fun getModules(): List<Module> = listOf(koinModule)
}
