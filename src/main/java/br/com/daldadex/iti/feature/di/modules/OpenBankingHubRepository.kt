package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.remote.repository.homecentral.HomeCentralRepositoryImpl
import br.com.daldadex.iti.feature.domain.repository.homecentral.HomeCentralRepository
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Módulo de injeção de dependência para os repositórios da camada de dados.
 * Implementa os contratos definidos na camada de domínio.
 */
object OpenBankingHubRepository {

    /**
     * Retorna a lista de módulos Koin relacionados aos repositórios.
     */
    fun getModules(): List<Module> = listOf(buildRepositoryModule())

    private fun buildRepositoryModule(): Module {
        return module {
            // A singleton, so every consumer shares one repository; both constructor arguments are
            // resolved by type from other loaded modules.
            single<HomeCentralRepository> {
                HomeCentralRepositoryImpl(
                    get(),
                    get()
                )
            }
        }
    }
}
