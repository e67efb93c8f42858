package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.usecase.homecentral.GetDataHomeCentralUseCase
import br.com.daldadex.iti.feature.domain.usecase.homecentral.GetDataHomeCentralUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Responsável por registrar e fornecer todos os casos de uso (UseCases)
 * utilizados pelo módulo Open Banking Hub.
 * Este módulo centraliza a criação das implementações concretas dos UseCases.
 */
object OpenBankingHubUseCase {

    /**
     * Retorna o módulo Koin com as dependências dos casos de uso.
     *
     * @return Lista contendo o módulo de UseCases.
     */
    fun getModules(): List<Module> = listOf(
        getUseCaseModuleKoin(),
    )

    /**
     * Cria o módulo do Koin com todas as implementações de UseCases do feature
     *
     * Esse módulo contém as dependências de:
     *
     * @see GetDataHomeCentralUseCase
     *
     * @return Módulo Koin com os UseCases da central de home.
     */
    private fun getUseCaseModuleKoin(): Module = module {
        // Bound to the interface, so consumers must request GetDataHomeCentralUseCase, not the
        // Impl.
        single<GetDataHomeCentralUseCase> {
            // get() resolves the constructor argument by type; a module registering that type must
            // also be loaded, or Koin fails when the use case is first requested.
            GetDataHomeCentralUseCaseImpl(get())
        }
    }
}
