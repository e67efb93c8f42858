package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.data.session.OpenBankingHubSessionProvider
import br.com.daldadex.iti.feature.data.session.SessionManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Responsável por fornecer os serviços utilizados pelo fluxo de Open Banking Hub.
 *
 * Ele centraliza a criação de dependências como o gerenciador de sessão.
 */
class OpenBankingHubServiceModule(
    private val sessionParamsProvider: OpenBankingHubSessionProvider,
) {

    /**
     * Retorna todos os módulos relacionados a serviços do Open Banking Hub.
     */
    fun getModules(): List<Module> = listOf(
        getServiceModuleKoin(),
    )

    /**
     * Cria o módulo Koin responsável por registrar serviços.
     *
     * @return [Module] contendo as dependências de serviços.
     */
    private fun getServiceModuleKoin(): Module = module {
        // Every consumer shares one SessionManager, created on first injection from the provider
        // given to this class's constructor. It is bound to its concrete type, so inject
        // SessionManager itself.
        single {
            SessionManager(sessionParamsProvider)
        }
    }
}
