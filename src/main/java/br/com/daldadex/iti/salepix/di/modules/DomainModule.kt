/*
 * Registers nine use case classes with Koin as factory definitions and hands them out through
 * modules(). Building the class builds the module, but Koin creates a use case only when something
 * asks for one.
 */
package br.com.daldadex.iti.salepix.di.modules

import br.com.daldadex.iti.salepix.domain.usecases.CreatePixKeyUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchFaceToFaceServiceToggleUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchShowPixWalkThroughUseCase
import br.com.daldadex.iti.salepix.domain.usecases.FetchUserPixKeysUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateFaceToFaceSalePixUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateQrCodePdfUseCase
import br.com.daldadex.iti.salepix.domain.usecases.GenerateSalePixUseCase
import br.com.daldadex.iti.salepix.domain.usecases.SetShowPixWalkThroughUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

class DomainModule {
    /**
     * With factory, each injection gets a new instance rather than a shared one. Each get()
     * resolves the single constructor argument by its type, so a missing definition fails only
     * when that use case is requested.
     */
    private val domainModuleKoin: Module = module {
        factory { CreatePixKeyUseCase(get()) }
        factory { FetchFaceToFaceServiceToggleUseCase(get()) }
        factory { FetchServiceToggleUseCase(get()) }
        factory { FetchShowPixWalkThroughUseCase(get()) }
        factory { FetchUserPixKeysUseCase(get()) }
        factory { GenerateFaceToFaceSalePixUseCase(get()) }
        factory { GenerateQrCodePdfUseCase(get()) }
        factory { GenerateSalePixUseCase(get()) }
        factory { SetShowPixWalkThroughUseCase(get()) }
    }

    /**
     * Returns a one-element list so callers can combine it with other module lists when starting
     * Koin.
     */
    fun modules() = listOf(domainModuleKoin)
}
